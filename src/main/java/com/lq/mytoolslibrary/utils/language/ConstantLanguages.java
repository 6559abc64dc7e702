package com.lq.mytoolslibrary.utils.language;

/**
 * Language codes used as plain strings. Traditional Chinese uses the "zh-hant" tag, while
 * simplified Chinese uses the bare "zh" code.
 */
public class ConstantLanguages {
    /**2个字母
     * http://www.loc.gov/standards/iso639-2/php/English_list.php
     *
     * english          en
     * italian          it
     * french           fr
     * german           de
     * hindi            hi
     * simplified chinese   zh
     * traditional chinese  zh-hant
     */

   public final static String ENGLISH="en";

    public final static String FRANCE="fr";

    public final static String GERMAN="de";

    public final static String HINDI="hi";

    public final static String ITALIAN="it";

    public final static String SIMPLIFIED_CHINESE ="zh";

    public final static String TRADITIONAL_CHINESE ="zh-hant";
}

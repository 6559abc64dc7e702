/*
 * An iText page event that draws a header and footer as each page ends. The font is made once when
 * the document opens and reused for every page. onEndPage writes the app name with a rule under it
 * above the text area, and the page number centred below it.
 */
package com.lorrovex.bluetooth_recorder.utils;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.lorrovex.bluetooth_recorder.R;

/**
 * 导出PDF的页眉页脚：每页顶部写应用名并画一条线，底部写页码。
 */
public class PdfFileExportUtil {

    /**
     * A non-static inner class, so an instance can only be made through an instance of
     * PdfFileExportUtil.
     */
    public class HeadFootInfoPdfPageEvent extends PdfPageEventHelper {

        private Font font;

        @Override
        public void onOpenDocument(PdfWriter writer, Document document) {
            try {
                // 与正文同一中文字体
                font = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false), 8, Font.NORMAL);
            } catch (Exception e) {
                // Wraps the checked font error as unchecked, so opening the document fails rather
                // than pages being drawn with a null font.
                throw new ExceptionConverter(e);
            }
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            PdfContentByte cb = writer.getDirectContent();
            // 页眉：页边距内、正文之上
            float headY = document.top() + 12;
            // top() is the upper edge of the text area, so 12 points above it puts the header in
            // the top margin; the rule 4 points lower separates it from the body.
            ColumnText.showTextAligned(cb, Element.ALIGN_LEFT,
                    new Phrase(FileManager.getString(R.string.app_name), font), document.left(), headY, 0);
            cb.setLineWidth(.5f);
            cb.moveTo(document.left(), headY - 4);
            cb.lineTo(document.right(), headY - 4);
            cb.stroke();
            // 页脚：第 N 页
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER,
                    new Phrase("第 " + writer.getPageNumber() + " 页", font),
                    (document.left() + document.right()) / 2, document.bottom() - 20, 0);
        }
    }
}

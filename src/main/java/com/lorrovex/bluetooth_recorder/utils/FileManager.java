/*
 * Exports one device's recorded channel history to a PDF, an Excel .xls or a GBK-encoded CSV file
 * in the public Downloads directory. Each export method returns the written File, or null when
 * writing fails. All three take a BtrInfo for the device fields and a list of DataInfo channels.
 * Channel 0's time list sets the row count, the start and end time and the file name, and each
 * channel's data list holds readings matched to those times by index. The file name joins the
 * serial number with start and end times compacted by getTitle, and an older file with that name
 * is deleted first; every export computes its own per-channel minimum, maximum and one-decimal
 * average, with labels read through getString.
 */
package com.lorrovex.bluetooth_recorder.utils;

import android.os.Environment;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.lq.mytoolslibrary.utils.AESEncryptor;
import com.lq.mytoolslibrary.utils.LogUtils;
import com.lq.mytoolslibrary.utils.TimeUtil;
import com.lorrovex.bluetooth_recorder.R;
import com.lorrovex.bluetooth_recorder.app.AppApplication;
import com.lorrovex.bluetooth_recorder.room.entity.BtrInfo;
import com.lorrovex.bluetooth_recorder.ui.device.model.DataInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Stateless holder of static export methods; the only shared state is the FILE_DIR path below.
 */
public class FileManager {

    /**
     * Resolved once, when the class is loaded, so all three exports write directly into the same
     * top-level Downloads directory and never into a subfolder.
     */
    private static final String FILE_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();

    /**
     * 将报告保存成PDF格式。
     */
    @SuppressWarnings("static-access")
    public static File ExportToPDF(BtrInfo zeDaBTRBean, ArrayList<DataInfo> mDataInfo) {
        // Preconditions: the list needs at least one channel, and channel 0 needs at least one
        // time entry. Otherwise get(0) throws on the lines below, before the try, so the exception
        // reaches the caller instead of a null return. The result of mkdirs is ignored; if the
        // directory is missing, opening the FileOutputStream fails inside the try and the method
        // returns null.
        File file = new File(FILE_DIR);
        file.mkdirs();//*****.pdf
        // The first and last entries of channel 0's time list name the file, so two exports of the
        // same device over the same range produce the same name.
        String startTime = getTitle(mDataInfo.get(0).getHistoryData().getTime_list().get(0));
        String endTime = getTitle(mDataInfo.get(0).getHistoryData().getTime_list().get(mDataInfo.get(0).getHistoryData().getTime_list().size() - 1));
        String fileName = zeDaBTRBean.getSn_num() + "_" + startTime + "_"
                + endTime + ".pdf";
        File pdfPath = new File(file, fileName);
        // Deleting first makes a new export replace an earlier one with the same name; the delete
        // result is not checked.
        if (pdfPath.exists()) {
            pdfPath.delete();
        }

        //	设置A4纸张/上/下/左/右空白边
        Rectangle rectangle = PageSize.A4;
        // A4 page with 40-point margins on the left, right, top and bottom.
        Document document = new Document(rectangle, 40, 40, 40, 40);
        try {
            // The page event is a non-static inner class of PdfFileExportUtil, hence the
            // pdfUtil.new form; it is attached before open() so that it is already in place when
            // the first page starts.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfPath));
            PdfFileExportUtil pdfUtil = new PdfFileExportUtil();
            writer.setPageEvent(pdfUtil.new HeadFootInfoPdfPageEvent());
            document.open();

            // STSong-Light with the UniGB-UCS2-H encoding is an iText Asian CJK font, so the
            // Chinese resource labels can be drawn; false means the font is not embedded. If it
            // cannot be loaded, createFont throws and the export returns null.
            BaseFont bFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            Font title = new Font(bFont, 8, Font.BOLD);
            Font text = new Font(bFont, 8, Font.NORMAL);

            // Device info block: two columns at a 1:2 ratio over 40% of the page width, with the
            // table left-aligned and cell text centred. Cells fill row by row, so each name/value
            // pair of addCell calls forms one row.
            PdfPTable infoTable = new PdfPTable(2); // 2列
            float[] widths = {1, 2};
            infoTable.setWidths(widths);    //格式1:2
            infoTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            infoTable.setWidthPercentage(40);
            infoTable.getDefaultCell().setBorderWidth(.5f);
            // Rectangle.BOX is TOP|BOTTOM|LEFT|RIGHT, so every cell gets all four
            // borders.
            infoTable.getDefaultCell().setBorder(Rectangle.BOX);
            infoTable.getDefaultCell().setPadding(2f);
            infoTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            String name = getString(R.string.equ_sn);
            infoTable.addCell(new Phrase(name, text));
            String value = zeDaBTRBean.getSn_num();
            infoTable.addCell(new Phrase(value, text));
            name = getString(R.string.create_time);
            infoTable.addCell(new Phrase(name, text));
            // The creation time is the moment of export, taken from TimeUtil, not a recorded time.
            value = TimeUtil.getDate();
            infoTable.addCell(new Phrase(value, text));
            document.add(infoTable);

            // The two leading newlines push the summary heading below the info table, and the
            // leading of 10 sets its line spacing.
            name = "\n\n" + getString(R.string.summary);
            document.add(new Phrase(10, name, title));
            infoTable = new PdfPTable(2); // 2列
            float[] widths2 = {1, 2};
            infoTable.setWidths(widths2);    //格式1:2
            infoTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            infoTable.setWidthPercentage(40);
            infoTable.getDefaultCell().setBorderWidth(.5f);
            infoTable.getDefaultCell().setBorder(Rectangle.BOX);
            infoTable.getDefaultCell().setPadding(2f);
            infoTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            name = getString(R.string.begin_time) + ":";
            infoTable.addCell(new Phrase(name, text));
            // Begin and end times are printed as stored, unlike the file name, which uses the
            // compacted form from getTitle.
            value = mDataInfo.get(0).getHistoryData().getTime_list().get(0);
            infoTable.addCell(new Phrase(value, text));
            name = getString(R.string.deadline) + ":";
            infoTable.addCell(new Phrase(name, text));
            value = mDataInfo.get(0).getHistoryData().getTime_list().get(mDataInfo.get(0).getHistoryData().getTime_list().size() - 1);
            infoTable.addCell(new Phrase(value, text));
            name = getString(R.string.sum_count) + ":";
            infoTable.addCell(new Phrase(name, text));
            // The count is the number of time entries in channel 0, the same value that sets the
            // number of rows in the details table below.
            value = mDataInfo.get(0).getHistoryData().getTime_list().size() + "";
            infoTable.addCell(new Phrase(value, text));
            // 添加到pdf 指定位置
            document.add(infoTable);

            Phrase phrase = new Phrase(5, "\n", text);
            document.add(phrase);   //空余行

            // Statistics table: one header row, then one row per channel with its minimum, maximum
            // and average.
            PdfPTable table = new PdfPTable(4); // 4列
            float[] width = {1, 1, 1, 1};
            table.setWidths(width);    //格式1:1:1:1
            table.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.setWidthPercentage(60);
            table.getDefaultCell().setBorderWidth(.5f);
            table.getDefaultCell().setBorder(Rectangle.BOX);
            table.getDefaultCell().setPadding(2f);
            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            name = getString(R.string.通道);
            table.addCell(new Phrase(name, text));
            name = getString(R.string.最小值);
            table.addCell(new Phrase(name, text));
            name = getString(R.string.最大值);
            table.addCell(new Phrase(name, text));
            name = getString(R.string.平均值);
            table.addCell(new Phrase(name, text));

            // The sentinels are replaced by any real reading on the first comparison. A channel
            // with an empty data list keeps min 99999 above max -99999, and the rows below test
            // for exactly that case.
            float[] maxvalue = new float[mDataInfo.size()];
            float[] minvalue = new float[mDataInfo.size()];
            float[] sumvalue = new float[mDataInfo.size()];
            float[] avgvalue = new float[mDataInfo.size()];
            for (int i = 0; i < mDataInfo.size(); i++) {
                maxvalue[i] = -99999;
                minvalue[i] = 99999;
                sumvalue[i] = 0;
            }
            float value1;
            for (int i = 0; i < mDataInfo.size(); i++) {
                // Statistics use every reading in each channel's own data list. This includes
                // readings beyond channel 0's time count, which the details table does not show.
                for (int j = 0; j < mDataInfo.get(i).getHistoryData().getData_list().size(); j++) {
                    value1 = mDataInfo.get(i).getHistoryData().getData_list().get(j);
                    if (value1 < minvalue[i]) minvalue[i] = value1;
                    if (value1 > maxvalue[i]) maxvalue[i] = value1;
                    sumvalue[i] += value1;
                }
            }
            // Zero readings would give 0/0, which is NaN and which new BigDecimal refuses, so such a
            // channel keeps 0 (the table shows a dash for it). With readings, the average is
            // rounded half-up to one decimal, for example 10/3 = 3.333 becomes 3.3.
            for (int i = 0; i < mDataInfo.size(); i++) {
                float sum = sumvalue[i];
                int count = mDataInfo.get(i).getHistoryData().getData_list().size();
                avgvalue[i] = count == 0 ? 0 : new BigDecimal((sum / count)).setScale(1,
                        BigDecimal.ROUND_HALF_UP).floatValue();
            }
            for (int i = 0; i < mDataInfo.size(); i++) {
                // Each row is labelled as name(unit), the same label used for the channel's column
                // in the details table.
                name = mDataInfo.get(i).getChan_name() + "(" + mDataInfo.get(i).getUnit() + ")";
                table.addCell(new Phrase(name, text));
                // min > max holds only while both sentinels are untouched, meaning the channel had
                // no readings, so all three of its stat cells show a dash together.
                value = minvalue[i] > maxvalue[i] ? "-" : String.valueOf(minvalue[i]);
                table.addCell(new Phrase(value, text));
                value = maxvalue[i] < minvalue[i] ? "-" : String.valueOf(maxvalue[i]);
                table.addCell(new Phrase(value, text));
                value = minvalue[i] > maxvalue[i] ? "-" : String.valueOf(avgvalue[i]);
                table.addCell(new Phrase(value, text));
            }
            document.add(table);

            // 添加明细
            name = "\n\n" + getString(R.string.details);
            Phrase pdfDetailPhrase = new Phrase(name, title);
            pdfDetailPhrase.setLeading(10);  //行间距
            document.add(pdfDetailPhrase);

            // 内容table
            PdfPTable pdfDataTable = new PdfPTable(2 + mDataInfo.size());
            // 设置列宽
            float width_list[] = new float[2 + mDataInfo.size()];
            for (int i = 0; i < width_list.length; i++) width_list[i] = 1;
            pdfDataTable.setWidths(width_list);
            pdfDataTable.setHorizontalAlignment(Element.ALIGN_LEFT);
            pdfDataTable.setWidthPercentage(100);
            pdfDataTable.getDefaultCell().setBorderWidth(.5f);
            pdfDataTable.getDefaultCell().setBorder(Rectangle.BOX);
            pdfDataTable.getDefaultCell().setPadding(2f);
            infoTable.getDefaultCell().setNoWrap(false);
            pdfDataTable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
            // The table is marked incomplete while it is filled and set back to complete before
            // the single document.add at the end, so it is laid out as a whole.
            pdfDataTable.setComplete(false);
            // 添加标题
            name = getString(R.string.number);
            pdfDataTable.addCell(new Phrase(name, text));
            name = getString(R.string.data);
            pdfDataTable.addCell(new Phrase(name, text));
            for (int i = 0; i < mDataInfo.size(); i++) {
                name = mDataInfo.get(i).getChan_name() + "(" + mDataInfo.get(i).getUnit() + ")";
                pdfDataTable.addCell(new Phrase(name, text));
            }
            // Marks the first row as the header, which iText repeats at the top of each page the
            // table spans.
            pdfDataTable.setHeaderRows(1);
            // 准备数据
            for (int i = 0; i < mDataInfo.get(0).getHistoryData().getTime_list().size(); i++) {
                name = (i + 1) + "";
                pdfDataTable.addCell(new Phrase(name, text));
                value = mDataInfo.get(0).getHistoryData().getTime_list().get(i);
                pdfDataTable.addCell(new Phrase(value, text));
                // A channel with fewer readings than channel 0 shows a dash in the rows it lacks.
                for (int j = 0; j < mDataInfo.size(); j++) {
                    pdfDataTable.addCell(new Phrase(i < mDataInfo.get(j).getHistoryData().getData_list().size() ? String.valueOf(mDataInfo.get(j).getHistoryData().getData_list().get(i)) : "-", text));
                }
            }
            pdfDataTable.setComplete(true);
            document.add(pdfDataTable);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            e.printStackTrace();
            return null;
        } finally {
            // Closing finishes the PDF and its output stream. The check skips close() when open()
            // was never reached.
            if (document.isOpen()) {
                document.close();
            }
        }
        return pdfPath;
    }

    /**
     * 创建Excel工作簿并写入Excel文件
     */
    public static File ExportToExcel(BtrInfo zeDaBTRBean, ArrayList<DataInfo> dataInfo) {
        // Same preconditions and file naming as ExportToPDF, with an .xls extension; an empty
        // channel list or empty time list throws before the try.
        File file = new File(FILE_DIR);
        file.mkdirs();//*****.xls
        String startTime = getTitle(dataInfo.get(0).getHistoryData().getTime_list().get(0));
        String endTime = getTitle(dataInfo.get(0).getHistoryData().getTime_list().get(dataInfo.get(0).getHistoryData().getTime_list().size() - 1));
        String fileName = zeDaBTRBean.getSn_num() + "_" + startTime + "_"
                + endTime + ".xls";
        File excelPath = new File(file, fileName);
        if (excelPath.exists()) {
            // The delete result is only logged; createWorkbook below targets the same path either
            // way.
            boolean delExcel = excelPath.delete();
            LogUtils.e(fileName + "删除返回 = " + delExcel);
        }

        try {
            // 创建Excel workbook
            WritableWorkbook workbook = Workbook.createWorkbook(excelPath);
            // 创建工作表，后面单元格对象要用到
            WritableSheet sheet = workbook.createSheet("DATA", 0);
            try {
                // Arial 12, not bold, for every cell; format1 centres text both ways, and setWrap
                // below lets long text wrap inside its cell.
                WritableFont font = new WritableFont(WritableFont.ARIAL, 12, WritableFont.NO_BOLD);
                // 设置单元格的文字格式
                WritableCellFormat format1 = new WritableCellFormat(font);
                format1.setAlignment(Alignment.CENTRE);
                format1.setVerticalAlignment(VerticalAlignment.CENTRE);

                WritableCellFormat format2 = new WritableCellFormat(font);
                format2.setAlignment(Alignment.LEFT);
                format2.setVerticalAlignment(VerticalAlignment.CENTRE);

                format1.setWrap(true);
                // Column widths are in jxl character units: 13 for the index column and 30 for the
                // time column, which holds the longest strings.
                sheet.setColumnView(0, 13);
                sheet.setColumnView(1, 30);

                for (int i = 2; i < dataInfo.get(0).getHistoryData().getTime_list().size() + 2; i++) {
                    sheet.setColumnView(i, 13);
                }
                //标题
                Label label = new Label(0, 0, getString(R.string.equ_sn), format1);    // 第一列第一行
                sheet.addCell(label);
                label = new Label(1, 0, zeDaBTRBean.getSn_num(), format1);    // 第二列第一行
                sheet.addCell(label);
                label = new Label(0, 1, getString(R.string.create_time), format1);    // 第一列第二行
                sheet.addCell(label);
                label = new Label(1, 1, TimeUtil.getDate(), format1);    // 第二列第二行
                sheet.addCell(label);

                // Row 2 is left blank as a spacer. The sheet layout: info in rows 0–1, summary in
                // 3–6, channel stats from row 9, and the detail header at row 12, one row lower for
                // each channel past two.
                label = new Label(0, 3, getString(R.string.summary), format1);    // 第1列第四行
                sheet.addCell(label);    // 添加Label元素到sheet中

                label = new Label(0, 4, getString(R.string.begin_time), format1);    // 第一列第五行
                sheet.addCell(label);
                label = new Label(1, 4, dataInfo.get(0).getHistoryData().getTime_list().get(0), format1);    // 第二列第五行
                sheet.addCell(label);

                label = new Label(0, 5, getString(R.string.deadline), format1);    // 第一列第六行
                sheet.addCell(label);
                label = new Label(1, 5, dataInfo.get(0).getHistoryData().getTime_list().get(dataInfo.get(0).getHistoryData().getTime_list().size() - 1), format1);    // 第二列第六行
                sheet.addCell(label);

                label = new Label(0, 6, getString(R.string.sum_count), format1);    // 第一列第七行
                sheet.addCell(label);

                // The row count is written as a number cell, so a spreadsheet treats it as
                // numeric, unlike the time text above it.
                jxl.write.Number number = new jxl.write.Number(1, 6, dataInfo.get(0).getHistoryData().getTime_list().size(), format1);    // 第二列第七行
                sheet.addCell(number);
                // 准备设置excel工作表的标题
                Label sheetTitle_0 = new Label(0, 8, getString(R.string.通道), format1);    // 第一列第九行
                sheet.addCell(sheetTitle_0);
                Label sheetTitle_1 = new Label(1, 8, getString(R.string.最小值), format1);    // 第二列第九行
                sheet.addCell(sheetTitle_1);
                Label sheetTitle_2 = new Label(2, 8, getString(R.string.最大值), format1);    // 第三列第九行
                sheet.addCell(sheetTitle_2);
                Label sheetTitle_3 = new Label(3, 8, getString(R.string.平均值), format1);    // 第四列第九行
                sheet.addCell(sheetTitle_3);

                // Channel rows start at 9 and the details title follows them, at row 11 for up to
                // two channels.
                int detailRow = 9 + Math.max(dataInfo.size(), 2);
                for (int i = 0; i < dataInfo.size(); i++) {
                    Label res_chan = new Label(0, 9 + i, dataInfo.get(i).getChan_name() + "(" + dataInfo.get(i).getUnit() + ")", format1);    // 第一列第九行
                    sheet.addCell(res_chan);
                }

                // With three channels detailRow is 12, so the details title goes at row 12, the
                // column header at 13 and the first reading at 14. With one or two channels these
                // become 11, 12 and 13.
                label = new Label(0, detailRow, getString(R.string.details), format1);    // 第1列第十二行
                sheet.addCell(label);    // 添加Label元素到sheet中

                sheet.addCell(new Label(0, detailRow + 1, getString(R.string.number), format1));    //第0列第12行
                sheet.addCell(new Label(1, detailRow + 1, getString(R.string.data), format1));    //第1列第12行

                // Same sentinel scheme as the PDF export: a channel that gets no readings in the
                // loop below keeps min above max.
                float[] maxvalue = new float[dataInfo.size()];
                float[] minvalue = new float[dataInfo.size()];
                float[] sumvalue = new float[dataInfo.size()];
                float[] avgvalue = new float[dataInfo.size()];

                for (int i = 0; i < dataInfo.size(); i++) {
                    maxvalue[i] = -99999;
                    minvalue[i] = 99999;
                    sumvalue[i] = 0;
                }

                float value;
                // One pass writes the detail cells and collects min, max and sum. Values are
                // written as text labels, while the stats below are written as numbers. A channel
                // with fewer readings than channel 0 leaves its cells empty in the rows it lacks.
                for (int i = 0; i < dataInfo.get(0).getHistoryData().getTime_list().size(); i++) {
                    // The index i + 1 is written as a number and the time as text. Rows are offset
                    // by detailRow + 2, so the data starts directly under the column header.
                    sheet.addCell(new jxl.write.Number(0, detailRow + 2 + i, i + 1, format1));
                    sheet.addCell(new Label(1, detailRow + 2 + i, dataInfo.get(0).getHistoryData().getTime_list().get(i), format1));
                    for (int j = 0; j < dataInfo.size(); j++) {
                        // Unlike the PDF, statistics here cover only readings whose index falls
                        // inside channel 0's time count, because they are gathered in this same
                        // loop.
                        if (i >= dataInfo.get(j).getHistoryData().getData_list().size()) continue;
                        sheet.addCell(new Label(2 + j, detailRow + 2 + i, String.valueOf(dataInfo.get(j).getHistoryData().getData_list().get(i)), format1));
                        value = dataInfo.get(j).getHistoryData().getData_list().get(i);
                        if (value < minvalue[j]) minvalue[j] = value;
                        if (value > maxvalue[j]) maxvalue[j] = value;
                        sumvalue[j] += value;
                    }
                }

                for (int i = 0; i < dataInfo.size(); i++) {
                    float sum = sumvalue[i];
                    // Divides by the length of each channel's own time list, unlike the PDF, which
                    // uses the data list size. A channel without readings keeps 0, as 0/0 is NaN.
                    avgvalue[i] = dataInfo.get(i).getHistoryData().getTime_list().isEmpty() ? 0 : new BigDecimal((sum / dataInfo.get(i).getHistoryData().getTime_list().size())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                }

                // Column header cells of the details block use the bare channel name, while the
                // statistics rows at 9 + i use name(unit).
                for (int i = 0; i < dataInfo.size(); i++) {
                    sheet.addCell(new Label(2 + i, detailRow + 1, dataInfo.get(i).getChan_name(), format1));    //每个通道
                    // A channel with no readings gets 0 for min and max instead of a dash. Passing
                    // through String.valueOf keeps the float's short decimal form, so 3.3f is
                    // stored as 3.3 rather than as the wider double 3.299999952316284.
                    sheet.addCell(new jxl.write.Number(1, 9 + i, Double.valueOf(String.valueOf(minvalue[i] > maxvalue[i] ? 0 : minvalue[i])), format1));
                    sheet.addCell(new jxl.write.Number(2, 9 + i, Double.valueOf(String.valueOf(maxvalue[i] < minvalue[i] ? 0 : maxvalue[i])), format1));
                    sheet.addCell(new jxl.write.Number(3, 9 + i, Double.valueOf(String.valueOf(avgvalue[i])), format1));
                }
                // write() outputs the in-memory sheet and close() releases the file. A
                // WriteException from any addCell skips both and returns null.
                workbook.write();
                workbook.close();
            } catch (WriteException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
            return null;
        }
        return excelPath;
    }

    /**
     * 创建csv文件并写入
     */
    public static File ExportToCSV(BtrInfo zeDaBTRBean, ArrayList<DataInfo> dataInfo) {
        // Same preconditions and file naming as the other two exports, with a .csv extension.
        File file = new File(FILE_DIR);
        file.mkdirs();//*****.csv
        String startTime = getTitle(dataInfo.get(0).getHistoryData().getTime_list().get(0));
        String endTime = getTitle(dataInfo.get(0).getHistoryData().getTime_list().get(dataInfo.get(0).getHistoryData().getTime_list().size() - 1));
        String fileName = zeDaBTRBean.getSn_num() + "_" + startTime + "_"
                + endTime + ".csv";
        File csvPath = new File(file, fileName);
        if (csvPath.exists()) {
            boolean delCsv = csvPath.delete();
            LogUtils.e(fileName + "删除返回 = " + delCsv);
        }

        FileOutputStream out = null;
        try {
            // The whole file is built in this StringBuilder: labelled header lines with device
            // fields and statistics, then a column header line, then one comma-separated line per
            // time entry.
            StringBuilder title = new StringBuilder();
            title.append(getString(R.string.note_name)).append("：").append(zeDaBTRBean.getName()).append("\n");
            // Only types 4, 5 and 6 add a type line, made of a type label and a number in
            // parentheses; any other type adds no type line.
            switch (zeDaBTRBean.getType()) {
                case 4:
                    title.append(getString(R.string.note_type)).append("：").append(getString(R.string.blue_record)).append("(").append(4).append(")").append("\n");
                    break;
                case 5:
                    title.append(getString(R.string.note_type)).append("：").append(getString(R.string.blue_card)).append("(").append(1).append(")").append("\n");
                    break;
                case 6:
                    title.append(getString(R.string.note_type)).append("：").append(getString(R.string.blue_key)).append("(").append(2).append(")").append("\n");
                    break;
            }
            title.append(getString(R.string.equ_sn)).append(zeDaBTRBean.getSn_num()).append("\n");
            title.append(getString(R.string.company)).append("：").append(zeDaBTRBean.getCompany()).append("\n");
            title.append(getString(R.string.car_no2)).append("：").append(zeDaBTRBean.getCar_num()).append("\n");
            int[] col = new int[dataInfo.size()];
            int[] col2 = new int[dataInfo.size()];
            float[] maxvalue = new float[dataInfo.size()];
            float[] minvalue = new float[dataInfo.size()];
            float[] sumvalue = new float[dataInfo.size()];
            float[] avgvalue = new float[dataInfo.size()];
            for (int i = 0; i < dataInfo.size(); i++) {
                // Sentinels far outside the expected readings, as in the other exports, so the
                // first reading always replaces them.
                maxvalue[i] = -99999;
                minvalue[i] = 99999;
                sumvalue[i] = 0;
                avgvalue[i] = 0;
                col[i] = 0;
                col2[i] = 0;
            }
            float value;
            for (int row = 0; row < dataInfo.get(0).getHistoryData().getTime_list().size() + 1; row++) {
                if (row == 0) {
                    for (int i = 0; i < dataInfo.size(); i++) {
                    }
                } else {
                    // Row r reads index r - 1 of each channel's data list, for r from 1 up to
                    // channel 0's time count.
                    for (int j = 0; j < dataInfo.size(); j++) {
                        // A missing reading at this index counts as 0 in min, max and sum. For
                        // example, readings 10 and 20 over three rows give min 0, sum 30 and
                        // average 10.0. A NullPointerException, as from a null data list or a null
                        // entry being unboxed, skips the reading instead.
                        try {
                            value = dataInfo.get(j).getHistoryData().getData_list().get(row - 1);
                        } catch (IndexOutOfBoundsException e) {
                            value = 0;
                        } catch (NullPointerException e) {
                            continue;
                        }
                        if (value < minvalue[j]) minvalue[j] = value;
                        if (value > maxvalue[j]) maxvalue[j] = value;
                        sumvalue[j] += value;
                    }
                }
            }

            // Every channel's average divides by channel 0's time count, rounded half-up to one
            // decimal. That count is at least 1 here, because an empty time list has already
            // thrown while the file name was built.
            for (int i = 0; i < dataInfo.size(); i++) {
                avgvalue[i] = new BigDecimal((sumvalue[i] / dataInfo.get(0).getHistoryData().getTime_list().size())).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            }
            // The alarm range and the three stat lines list channels side by side in list order:
            // floor~top for the range, and each value followed by its unit for the stats.
            title.append(getString(R.string.alarm_range));
            for (int i = 0; i < dataInfo.size(); i++) {
                title.append(dataInfo.get(i).getWarn_floor()).append("~").append(dataInfo.get(i).getWarn_top()).append(" ");
            }
            title.append("\n");
            title.append(getString(R.string.max_value));
            for (int i = 0; i < dataInfo.size(); i++) {
                title.append(maxvalue[i]).append(dataInfo.get(i).getUnit()).append("  ");
            }
            title.append("\n");
            title.append(getString(R.string.min_value));
            for (int i = 0; i < dataInfo.size(); i++) {
                title.append(minvalue[i]).append(dataInfo.get(i).getUnit()).append("  ");
            }
            title.append("\n");
            title.append(getString(R.string.avg_value));
            for (int i = 0; i < dataInfo.size(); i++) {
                title.append(avgvalue[i]).append(dataInfo.get(i).getUnit()).append("  ");
            }
            title.append("\n");
            title.append(getString(R.string.begin_time)).append("：").append(dataInfo.get(0).getHistoryData().getTime_list().get(0)).append("\n");
            title.append(getString(R.string.deadline)).append("：").append(dataInfo.get(0).getHistoryData().getTime_list().get(dataInfo.get(0).getHistoryData().getTime_list().size() - 1)).append("\n");
            title.append(getString(R.string.sum_count)).append("：").append(dataInfo.get(0).getHistoryData().getTime_list().size()).append("\n");
            title.append(getString(R.string.time)).append(",");
            for (int j = 0; j < dataInfo.size(); j++) {
                title.append(dataInfo.get(j).getChan_name());
                if (j != dataInfo.size() - 1) title.append(",");
                else title.append("\n");
            }
            // Each data line holds the time from channel 0, then one value per channel. Any
            // failure to read a value writes 0, matching how the statistics above count it. No
            // newline follows the last line.
            for (int i = 0; i < dataInfo.get(0).getHistoryData().getTime_list().size(); i++) {
                title.append(dataInfo.get(0).getHistoryData().getTime_list().get(i)).append(",");
                for (int j = 0; j < dataInfo.size(); j++) {
                    try {
                        title.append(dataInfo.get(j).getHistoryData().getData_list().get(i));
                    } catch (Exception e) {
                        title.append(0);
                    }
                    if (j != dataInfo.size() - 1) title.append(",");
                }
                if (i != dataInfo.get(0).getHistoryData().getTime_list().size() - 1)
                    title.append("\n");
            }
            LogUtils.e("content = ", title.toString());
            out = new FileOutputStream(csvPath);
            try {
                LogUtils.e("content = ", AESEncryptor.encryptDES(title.toString()));
                // The text is encoded as GBK, so a reader must open the file with that charset for
                // the Chinese labels to show correctly.
                out.write(title.toString().getBytes("GBK"));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e1) {
            // Reached when the output stream cannot be opened. Write failures are caught by the
            // inner handler, and both paths return null.
            e1.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return csvPath;
    }

    /**
     * Compacts a time string made of a date, a space and a clock time into digits only, for use in
     * file names. The date is split on '-' and the clock on ':', each one-character part gets a
     * leading 0, and all parts are joined without separators. A part such as 7 becomes 07, so
     * padded and unpadded input give the same name. Input without a space throws
     * ArrayIndexOutOfBoundsException at fronts[1], and any text after a second space is ignored.
     */
    private static String getTitle(String title) {
        String[] fronts = title.split(" ");
        String[] year = fronts[0].split("-");
        String cyearString = "";
        for (int i = 0; i < year.length; i++) {
            if (year[i].length() == 1) {
                year[i] = "0" + year[i];
            }
            cyearString = cyearString + year[i];
        }
        year = fronts[1].split(":");
        for (int i = 0; i < year.length; i++) {
            if (year[i].length() == 1) {
                year[i] = "0" + year[i];
            }
            cyearString = cyearString + year[i];
        }
        return cyearString;
    }

    /**
     * Reads a string resource through the application singleton, so it works only once
     * AppApplication has been created. An unknown id makes getString throw
     * Resources.NotFoundException.
     */
    public static String getString(int id) {
        return AppApplication.getInstance().getResources().getString(id);
    }

}

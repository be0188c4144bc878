/*
 * Plain data for one size, written through setters and read through getters by the adapters and
 * fragments; nothing in it checks or derives any value.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One ID-photo size: print size in millimetres, pixel size at 300 dpi and the background rule.
 */
public class HomeBanner {
    public int type;
    public String itemTitle;
    /**
     * Millimetres; SizeAdapter shows width by height with "mm" after it.
     */
    public int printWidth;
    public int printHeight;
    /**
     * Pixel sizes are stored next to the print sizes; nothing here computes one from the other, so
     * whoever fills the bean must keep them consistent.
     */
    public int pixelWidth;
    public int pixelHeight;
    public String fileSize;
    /**
     * Stored as text; its format is set by the code that fills the bean.
     */
    public String background;
    public int printStandard;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getItemTitle() { return itemTitle; }
    public void setItemTitle(String itemTitle) { this.itemTitle = itemTitle; }
    public int getPrintWidth() { return printWidth; }
    public void setPrintWidth(int printWidth) { this.printWidth = printWidth; }
    public int getPrintHeight() { return printHeight; }
    public void setPrintHeight(int printHeight) { this.printHeight = printHeight; }
    public int getPixelWidth() { return pixelWidth; }
    public void setPixelWidth(int pixelWidth) { this.pixelWidth = pixelWidth; }
    public int getPixelHeight() { return pixelHeight; }
    public void setPixelHeight(int pixelHeight) { this.pixelHeight = pixelHeight; }
    public void setFileSize(String fileSize) { this.fileSize = fileSize; }
    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
    public int getPrintStandard() { return printStandard; }
    public void setPrintStandard(int printStandard) { this.printStandard = printStandard; }
}

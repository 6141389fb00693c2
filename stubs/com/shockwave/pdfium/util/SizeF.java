// Stands in for pdfium-android's util.SizeF (a scaled page size in float pixels);
// the stand-in PdfiumCore reads the PDF with PDFBox.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}

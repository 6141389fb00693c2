// Stands in for pdfium-android's PdfDocument: wraps a document read with PDFBox,
// plus the Meta, Bookmark and Link holders the viewer hands out.
package com.shockwave.pdfium;

import android.graphics.RectF;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument pdf;

    PdfDocument(PDDocument pdf) {
        this.pdf = pdf;
    }

    /**
     * Empty here; pdfium-android's Meta carries title, author and other fields.
     */
    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        RectF bounds;
        Integer destPageIdx;
        String uri;

        public RectF getBounds() { return bounds; }
        public Integer getDestPageIdx() { return destPageIdx; }
        public String getUri() { return uri; }
    }
}

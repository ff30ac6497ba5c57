/*
 * Aspose.Slides stand-in (stubs/aspose), not the real product: the one save format called.
 */
package com.aspose.slides;

public final class SaveFormat {
    public static final int Pdf = 1;

    private SaveFormat() {
    }
}

/*
 * Aspose.Words stand-in (stubs/aspose), not the real product: the one save format called.
 */
package com.aspose.words;

public final class SaveFormat {
    public static final int PDF = 40;

    private SaveFormat() {
    }
}

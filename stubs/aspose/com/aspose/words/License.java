/*
 * Aspose.Words stand-in (stubs/aspose), not the real product: the licence is always refused.
 */
package com.aspose.words;

import java.io.InputStream;

public class License {
    public void setLicense(InputStream stream) throws Exception {
        throw new IllegalStateException("Aspose.Words stand-in: licence refused, conversion runs unlicensed");
    }
}

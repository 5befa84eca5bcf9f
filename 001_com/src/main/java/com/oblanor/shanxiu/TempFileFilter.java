/*
 * Accepts any file whose name contains ".tmp" anywhere, so "a.tmp.log" passes as well.
 */
package com.oblanor.shanxiu;

import java.io.File;
import java.io.FileFilter;

class TempFileFilter implements FileFilter {

    @Override
    public boolean accept(File f) {
        if (f.getName().contains(".tmp")) {
            return true;
        } else
            return false;
    }
}

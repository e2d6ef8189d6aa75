// Stand-in for the lanvatia SDK's FUN helpers (com.lanvatia.aiengine.inner): C-string and UTF-8 conversion, small text files,
// and the MD5 check and unzipping of resource assets, done with the JDK.
package com.lanvatia.aiengine.inner;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FUN {

    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    public interface UnzipHint {
        void onProgress(float progress);
    }

    private FUN() { }

    /** Length of the NUL-terminated string in {@code b}, looking at most at {@code max} bytes. */
    public static int strLen(byte[] b, int max) {
        if (b == null) return 0;
        int end = Math.min(max, b.length);
        int n = 0;
        while (n < end && b[n] != 0) n++;
        return n;
    }

    /** The NUL-terminated UTF-8 string in {@code b}. */
    public static String bytesToUTF8String(byte[] b) {
        return bytesToUTF8String(b, b == null ? 0 : b.length);
    }

    /** The UTF-8 string in the first {@code len} bytes of {@code b}, cut at a NUL; "" for a negative length. */
    public static String bytesToUTF8String(byte[] b, int len) {
        int n = strLen(b, len);
        return n <= 0 ? "" : new String(b, 0, n, UTF8_CHARSET);
    }

    public static void saveStringFile(File f, String s) throws IOException {
        File dir = f.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs())
            throw new IOException("create directory fail: " + dir);
        Files.write(f.toPath(), (s == null ? "" : s).getBytes(UTF8_CHARSET));
    }

    public static String readStringFile(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), UTF8_CHARSET);
    }

    /** The last path segment without its extension: "res/eval.en.zip" gives "eval.en". */
    public static String fileBaseName(String p) {
        if (p == null) return "";
        String name = p.trim();
        while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** Hex MD5 of an asset's bytes. */
    public static String md5sumOfAsset(AssetManager assets, String name) throws BaseException {
        try (InputStream in = assets.open(name)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md5.update(buf, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte x : md5.digest()) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new BaseException("md5sum of asset '" + name + "' fail: " + e.getMessage(), e);
        }
    }

    /**
     * Unzips a zip asset into {@code dir} (emptied first), reporting the share of the asset read so far; entries that would land
     * outside {@code dir} are refused.
     */
    public static void unzipAsset(AssetManager assets, String name, File dir, UnzipHint hint) throws BaseException {
        try {
            long total;
            try (InputStream in = assets.open(name)) {
                total = 0;
                byte[] skip = new byte[8192];
                for (int n; (n = in.read(skip)) > 0; ) total += n;
            }
            if (dir.exists()) deleteFileRecursive(dir);
            if (!dir.mkdirs()) throw new IOException("create directory fail: " + dir);
            String root = dir.getCanonicalPath() + File.separator;
            try (CountingStream counted = new CountingStream(assets.open(name));
                 ZipInputStream zip = new ZipInputStream(counted)) {
                byte[] buf = new byte[8192];
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File out = new File(dir, entry.getName());
                    if (!out.getCanonicalPath().startsWith(root))
                        throw new IOException("zip entry outside the target directory: " + entry.getName());
                    if (entry.isDirectory()) {
                        if (!out.isDirectory() && !out.mkdirs()) throw new IOException("create directory fail: " + out);
                        continue;
                    }
                    File parent = out.getParentFile();
                    if (parent != null && !parent.isDirectory() && !parent.mkdirs())
                        throw new IOException("create directory fail: " + parent);
                    try (OutputStream os = new FileOutputStream(out)) {
                        for (int n; (n = zip.read(buf)) > 0; ) os.write(buf, 0, n);
                    }
                    if (hint != null && total > 0) hint.onProgress(Math.min(1f, counted.count / (float) total));
                }
            }
            if (hint != null) hint.onProgress(1f);
        } catch (IOException e) {
            throw new BaseException("unzip asset '" + name + "' fail: " + e.getMessage(), e);
        }
    }

    /** Deletes a file, or a directory with everything in it; true when nothing is left. */
    public static boolean deleteFileRecursive(File f) {
        if (f == null || !f.exists()) return true;
        File[] children = f.isDirectory() ? f.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteFileRecursive(child);
        }
        return f.delete();
    }

    private static final class CountingStream extends java.io.FilterInputStream {
        long count;

        CountingStream(InputStream in) {
            super(in);
        }

        @Override public int read() throws IOException {
            int b = super.read();
            if (b >= 0) count++;
            return b;
        }

        @Override public int read(byte[] b, int off, int len) throws IOException {
            int n = super.read(b, off, len);
            if (n > 0) count += n;
            return n;
        }
    }
}

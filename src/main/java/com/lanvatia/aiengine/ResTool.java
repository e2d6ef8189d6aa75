/*
 * Prepares on-disk resources from app assets. extract unpacks each named zip asset into a
 * subdirectory of a target root and reports progress through ExtractHint. An asset is skipped when
 * its stored .md5sum matches the asset's current MD5. Errors come back as message strings, and
 * null means success. getVadResPath finds a VAD .bin file in such a directory, and loadNativeCfg
 * reads each resource directory's conf.xml into one JSON object of absolute file paths.
 */
package com.lanvatia.aiengine;

import android.content.res.AssetManager;

import com.lanvatia.aiengine.inner.AILog;
import com.lanvatia.aiengine.inner.BaseException;
import com.lanvatia.aiengine.inner.FUN;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ResTool {


    /**
     * Receives progress values; the array overload rescales each asset's progress into that
     * asset's share of the whole.
     */
    public interface ExtractHint {
        void onProgress(float progress);
    }


    /**
     * @return error, <code>null</code> is success
     */
    public static String extract(AssetManager assetMng, String[] assetNames, File targetRoot, ExtractHint hint) {

        // Validates the arguments and the target root, then extracts the assets in order. It stops
        // at the first error and leaves earlier assets extracted. A null or empty array counts as
        // done and reports 1.0.
        if (assetMng == null) {
            return "extract fail: 'assetMng is null";
        }

        if (targetRoot == null) {
            return "extract fail: 'targetRoot' is null";
        }

        if (assetNames == null || assetNames.length == 0) {
            if (hint != null) {
                hint.onProgress(1.0f);
            }
            return null;
        }

        // A missing root is created with its parents; an existing root must be a readable,
        // writable directory.
        if (!targetRoot.exists()) {
            if (!targetRoot.mkdirs()) {
                return "extract fail: create 'targetRoot' directory fail: " + targetRoot.getAbsolutePath();
            }
        } else if (targetRoot.isFile()) {
            return "extract fail: 'targetRoot' is a file: " + targetRoot.getAbsolutePath();
        } else if (!targetRoot.canWrite()) {
            return "extract fail: 'targetRoot' can't be write: " + targetRoot.getAbsolutePath();
        } else if (!targetRoot.canRead()) {
            return "extract fail: 'targetRoot' can't be read: " + targetRoot.getAbsolutePath();
        }

        final int assetCnt = assetNames.length;

        for (int i = 0; i < assetCnt; i++) {

            // Copies i into a final local so the anonymous hint below can use it.
            final int baseIndex = i;

            String assetName = assetNames[i];
            if (assetName != null) {
                assetName = assetName.trim();
            }

            // Null or blank names are skipped but still advance progress: with 4 names, a blank at
            // index 1 reports 2/4 = 0.5.
            if ((assetName == null) || (assetName.isEmpty())) {
                if (hint != null) {
                    hint.onProgress((i + 1) / (float) assetCnt);
                }
                continue;
            }

            String errMsg = extract(assetMng,
                    assetName,
                    targetRoot,
                    new ExtractHint() {
                        @Override
                        public void onProgress(float progress) {
                            if (hint != null) {
                                // Maps this asset's own progress into its slice of the total: with
                                // 4 assets, index 2 at 0.5 reports (2 + 0.5) / 4 = 0.625.
                                hint.onProgress((baseIndex + progress) / assetCnt);
                            }
                        }
                    });

            if (null != errMsg) {
                return errMsg;
            }

        }

        return null;
    }

    /**
     * @return error, <code>null</code> is success
     */
    public static String extract(AssetManager assetMng, String assetName, File targetRoot, ExtractHint hint) {

        // Unpacks into targetRoot/<name from FUN.fileBaseName>, guarded by a checksum file inside
        // that directory so an unchanged asset is not unpacked again. The root checks are repeated
        // because this overload is public and can be called directly.
        if (assetMng == null)
            return "extract fail: 'assetMng' is null";
        if (assetName == null)
            return "extract fail: 'assetName' is null'";
        if (targetRoot == null)
            return "extract fail: 'targetRoot' is null";

        if (!targetRoot.exists()) {
            if (!targetRoot.mkdirs()) {
                return "extract fail: create 'targetRoot' directory fail: " + targetRoot.getAbsolutePath();
            }
        } else if (targetRoot.isFile()) {
            return "extract fail: 'targetRoot' is a file: " + targetRoot.getAbsolutePath();
        } else if (!targetRoot.canWrite()) {
            return "extract fail: 'targetRoot' can't be write: " + targetRoot.getAbsolutePath();
        } else if (!targetRoot.canRead()) {
            return "extract fail: 'targetRoot' can't be read: " + targetRoot.getAbsolutePath();
        }

        String assetDirName = FUN.fileBaseName(assetName);

        // An empty base name leaves no directory to extract into, so extraction stops with an
        // error.
        if (assetDirName.isEmpty()) {
            return "extract fail: invalid asset: " + assetName;
        }

        File targetDir = new File(targetRoot, assetDirName);

        File md5sumFile = new File(targetDir, ".md5sum");

        String md5sumText = null;
        try {
            // The checksum is computed from the asset itself and kept for writing after the unzip.
            md5sumText = FUN.md5sumOfAsset(assetMng, assetName);

            boolean ne = _checkNeedExtract(targetDir, md5sumFile, md5sumText);
            // Already up to date: completion is reported at once, so callers' progress still
            // reaches 1.0.
            if (!ne) {

                if (hint != null) {
                    hint.onProgress(1.0f);
                }

                return null;
            }
        } catch (BaseException ex) {
            return "extract fail: " + ex.getMessage();
        }

        try {
            // Unzip progress is passed straight through; the array overload does the scaling.
            FUN.unzipAsset(assetMng,
                    assetName,
                    targetDir,
                    new FUN.UnzipHint() {
                        @Override
                        public void onProgress(float progress) {
                            if (hint != null) {
                                hint.onProgress(progress);
                            }
                        }
                    });
        } catch (BaseException ex) {
            return "extract fail: " + ex.getMessage();
        }

        try {
            // Written only after the unzip succeeds. A failed or interrupted unzip leaves the old
            // .md5sum or none, so the next call extracts again.
            FUN.saveStringFile(md5sumFile, md5sumText);
        } catch (IOException ex) {
            return "extract fail: " + ex.getMessage();
        }

        return null;

    }


    /**
     * Returns true when the target is missing or not a directory, or when no checksum file exists.
     * A checksum path that is a directory is deleted and also gives true. Otherwise the result is
     * true only when the stored text differs from md5Str. A read failure is rethrown as
     * BaseException, which the caller turns into an error message.
     */
    private static boolean _checkNeedExtract(final File dirResDest, final File md5File, final String md5Str) throws BaseException {

        if (!dirResDest.exists() || !dirResDest.isDirectory() || !md5File.exists())
            return true;
        else if (md5File.isDirectory()) {
            FUN.deleteFileRecursive(md5File);
            return true;
        } else {
            try {
                String oldMdStr = FUN.readStringFile(md5File);
                boolean eq = oldMdStr.equals(md5Str);
                return !eq;
            } catch (IOException ex) {
                throw new BaseException("file read fail: " + md5File.toString(), ex);
            }
        }

    }


    /**
     * can be null
     */
    public static String getVadResPath(File res_target_root, String vadName) {

        // Returns null instead of throwing for unusable input: a missing or non-directory root, a
        // null or blank name, or a missing vadName subdirectory.
        if (res_target_root == null) return null;
        if (!res_target_root.isDirectory()) return null;

        if (vadName == null) return null;
        vadName = vadName.trim();
        if (vadName.isEmpty()) return null;


        final File vadRoot = new File(res_target_root, vadName);
        if (!vadRoot.exists()) return null;
        if (!vadRoot.isDirectory()) return null;


        String vadAbsPath = null;
        // Takes the first entry ending in .bin in listFiles order, which File does not sort;
        // returns null if no entry matches.
        for (File f : vadRoot.listFiles()) {
            if (f.getName().endsWith(".bin")) {
                vadAbsPath = f.getAbsolutePath();
                break;
            }
        }

        return vadAbsPath;
    }


    /**
     * can be null
     */
    @Deprecated
    public static JSONObject loadNativeCfgJson(File resRoot, String[] resNames) {

        // Delegates unchanged to loadNativeCfg.
        return loadNativeCfg(resRoot, resNames);
    }


    /**
     * can be null
     */
    public static JSONObject loadNativeCfg(File resRoot, String[] resNames) {

        // Turns JSON and IO failures from the loader into a logged error and a null return, so
        // callers must check for null.
        try {
            return _loadNativeCfgJson(resRoot, resNames);
        } catch (JSONException ex) {
            AILog.e("lanvatia", "_loadNativeCfgJson(): JSONException " + ex.getMessage());
            return null;
        } catch (IOException ex) {
            AILog.e("lanvatia", "_loadNativeCfgJson(): IOException " + ex.getMessage());
            return null;
        }

    }


    /**
     * Turns off external general entities, external parameter entities and external DTD loading on
     * the factory before conf.xml is parsed, so a parse does not read content from outside the
     * file.
     */
    private static void _disableExternalEntities(DocumentBuilderFactory f) {
        // the parser may not support every feature; ignore those it rejects
        try {
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (Exception ignored) {
        }
        try {
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (Exception ignored) {
        }
        try {
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (Exception ignored) {
        }
    }


    /*
     * For each resource directory, reads its conf.xml: the root element's name
     * becomes the key, and its "bin" and "lm" children give the file paths
     * relative to that directory.
     */
    private static JSONObject _loadNativeCfgJson(File resRoot, String[] resNames) throws JSONException, IOException {

        // A missing or non-directory root, or a null name array, is thrown as IOException;
        // loadNativeCfg turns that into null.
        if (resRoot == null)
            throw new IOException("'resRoot' is null");
        if (!resRoot.isDirectory())
            throw new IOException("'resRoot' not a dir: " + resRoot.toString());

        if (resNames == null)
            throw new IOException("'resNames' is null");


        JSONObject root = new JSONObject();

        // Every result carries enable = 1, even when no resource directory adds an entry.
        root.put("enable", 1);


        for (String rs : resNames) {

            if (rs == null)
                continue;

            rs = rs.trim();

            if (rs.isEmpty())
                continue;

            File dirRes = new File(resRoot, rs);
            if (!dirRes.isDirectory())
                continue;


            String resName = null;
            String binName = null;
            String lmName = null;

            File[] fileList = dirRes.listFiles();

            if (fileList != null) {

                for (int i = 0; i < fileList.length; i++) {

                    String fa = fileList[i].getAbsolutePath();

                    // Matches on the suffix of the absolute path, so any file whose name ends in
                    // conf.xml qualifies, and each match is parsed.
                    if (fa.endsWith("conf.xml")) {

                        File confXml = fileList[i];

                        try {

                            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                            _disableExternalEntities(f);

                            DocumentBuilder builder = f.newDocumentBuilder();

                            Document doc = builder.parse(new FileInputStream(confXml));

                            Node rootNode = doc.getDocumentElement();

                            if (rootNode != null) {

                                // The root element's tag becomes this resource's key. Only its
                                // direct children are scanned, and a later bin or lm child
                                // overwrites an earlier one.
                                resName = rootNode.getNodeName();

                                NodeList list = rootNode.getChildNodes();

                                if (list != null) {

                                    for (int item = 0; item < list.getLength(); item++) {

                                        Node node = list.item(item);
                                        if (node == null)
                                            continue;

                                        if (node.getNodeName().equals("bin")) {
                                            // getTextContent is used as is, without trimming, so
                                            // whitespace inside the element becomes part of the
                                            // path.
                                            binName = node.getTextContent();
                                        } else if (node.getNodeName().equals("lm")) {
                                            lmName = node.getTextContent();
                                        }
                                    }

                                }

                            }

                        } catch (ParserConfigurationException ex) {
                            // Parse failures are only logged; processing continues with whatever
                            // names are already set.
                            AILog.e("lanvatia", "xml parse: " + ex.getMessage());
                        } catch (SAXException ex) {
                            AILog.e("lanvatia", "xml parse: " + ex.getMessage());
                        } catch (IOException ex) {
                            AILog.e("lanvatia", "xml parse: " + ex.getMessage());
                        }

                        // A resource gets an entry only when a root name was read, and the bin and
                        // lm keys are added only when those elements were present.
                        if (resName != null) {

                            JSONObject resJson = new JSONObject();

                            if (binName != null) {
                                // Joins with exactly one separator: with the directory at /r/eng,
                                // bin x.bin and bin /x.bin both become /r/eng/x.bin.
                                if (binName.startsWith("/")) {
                                    resJson.put("resDirPath", dirRes.getAbsolutePath() + binName);
                                } else {
                                    resJson.put("resDirPath", dirRes.getAbsolutePath() + File.separator + binName);
                                }
                            }

                            if (lmName != null) {
                                if (lmName.startsWith("/")) {
                                    resJson.put("reslm", dirRes.getAbsolutePath() + lmName);
                                } else {
                                    resJson.put("reslm", dirRes.getAbsolutePath() + File.separator + lmName);
                                }
                            }

                            // A later entry with the same root name overwrites an earlier one. For
                            // resNames [eng] with <eng><bin>x.bin</bin></eng>, the result is
                            // {enable:1, eng:{resDirPath:/r/eng/x.bin}}.
                            root.put(resName, resJson);
                        }

                    }
                }

            }

        }

        return root;

    }


}

/*
 * Writes saved scripts into a zip archive. The scripts are first laid out in a temporary
 * directory, with one subdirectory per script type and one UTF-8 .js file per script. The tree is
 * then walked into the static fileList, and each file is copied into the archive. The temporary
 * tree is deleted afterwards. Errors are reported through Exceptions.printStackTrace and not
 * thrown, so callers cannot tell from the call whether the archive was written.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.joda.time.DateTime;
import org.openide.util.Exceptions;

import rs.co.jalnerex.aspen.api.service.SavedScript;
import rs.co.jalnerex.aspen.api.service.SavedScriptType;

/**
 * This utility class works as facade for generating zip archive of JavaScript
 * files.
 *
 */
public class ScriptsZipUtils {

    private static final int BUFFER_SIZE = 1024;
    private static final String SCRIPT_FILE_EXTENSION = ".js";
    private static final String TEMP_DIR_PREXIX = "scripts_";
    /**
     * Shared by every zip call, which clears and refills it.
     */
    private static List<File> fileList = new ArrayList<>();
    private static final Logger logger = Logger.getLogger(ScriptsZipUtils.class.getName());

    /**
     * Builds tmpdir/scripts_ followed by year, month, day, a dash, hour and minute with no zero
     * padding, so month 3 appears as 3. Calls within the same minute give the same name.
     */
    public static String generateZipFileName() {
        String tmp = System.getProperty("java.io.tmpdir");
        long now = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        DateTime dt = new DateTime(now);
        sb.append(tmp);
        sb.append("/");
        sb.append(TEMP_DIR_PREXIX);
        sb.append(dt.getYear());
        sb.append(dt.getMonthOfYear());
        sb.append(dt.getDayOfMonth());
        sb.append("-");
        sb.append(dt.getHourOfDay());
        sb.append(dt.getMinuteOfHour());
        sb.append(".zip");
        return sb.toString();
    }

    public static void zip(Map<SavedScriptType, List<SavedScript>> scripts, String zipFile) {
        byte[] buffer = new byte[BUFFER_SIZE];
        Path mainDir = null;
        try {
            mainDir = Files.createTempDirectory(TEMP_DIR_PREXIX);
            for (SavedScriptType type : scripts.keySet()) {

                // Each type gets a subdirectory named after its enum constant, which becomes the
                // folder inside the archive.
                Path scriptTypeDir = Paths.get(mainDir.toAbsolutePath() + File.separator + type.name());
                Files.createDirectory(scriptTypeDir);

                for (SavedScript script : scripts.get(type)) {
                    Path scriptPath = Paths
                            .get(scriptTypeDir.toAbsolutePath() + File.separator + script.getName() + SCRIPT_FILE_EXTENSION);
                    // createFile fails if the file exists, so two scripts of one type with the
                    // same name end the method before the archive is opened.
                    Files.createFile(scriptPath);

                    try (PrintWriter pw = new PrintWriter(scriptPath.toFile(), "UTF-8")) {
                        pw.write(script.getScript());
                    }
                }
            }
            //clean list
            fileList.clear();
            //read files list from temp directory
            generateFileList(mainDir);

            //generate zip
            try (FileOutputStream fos = new FileOutputStream(zipFile);
                    ZipOutputStream zos = new ZipOutputStream(fos)) {

                // Only regular files are listed, so a type with no scripts leaves no entry in the
                // archive.
                for (File file : fileList) {
                    // Entry names are the paths of the temp files relative to the temp directory.
                    ZipEntry ze = new ZipEntry(mainDir.relativize(file.toPath()).toString()
                            .replace(File.separatorChar, '/'));
                    zos.putNextEntry(ze);
                    try (FileInputStream in = new FileInputStream(file)) {
                        int len = 0;
                        // read returns -1 at end of file; data is copied in chunks of up to
                        // BUFFER_SIZE bytes.
                        while ((len = in.read(buffer)) > 0) {
                            zos.write(buffer, 0, len);
                        }
                    }
                    zos.closeEntry();
                }
            }

            logger.info(fileList.toString());
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        } finally {
            // The temp tree is removed whether or not the zip was written.
            if (mainDir != null) {
                try {
                    deleteDirectory(mainDir.toFile());
                } catch (IOException ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
    }

    /**
     * Deletes children depth-first, then deletes the directory once it lists no entries.
     */
    private static void deleteDirectory(File file) throws IOException {
        if (file.isDirectory()) {
            if (file.list().length == 0) {
                file.delete();
            } else {
                String files[] = file.list();
                for (String temp : files) {
                    File fileDelete = new File(file, temp);
                    deleteDirectory(fileDelete);
                }
                if (file.list().length == 0) {
                    file.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * Depth-first walk that adds each non-directory to fileList; entry order follows
     * File.listFiles, which has no guaranteed order.
     */
    private static void generateFileList(Path mainDir) {
        File srcDir = mainDir.toFile();
        if (srcDir.isDirectory()) {
            for (File file : srcDir.listFiles()) {
                generateFileList(file.toPath());
            }
        } else {
            fileList.add(srcDir);
        }
    }
}

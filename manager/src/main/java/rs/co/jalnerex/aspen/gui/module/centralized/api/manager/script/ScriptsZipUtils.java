/*
 * Exports scripts grouped by type into one zip archive. zip first writes each script as a UTF-8
 * .js file under a fresh temporary directory, with one subdirectory per type. It then walks that
 * tree into the static fileList, copies every listed file into the archive, and deletes the tree.
 * generateZipFileName supplies a default target path in the system temporary directory.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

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

import rs.co.jalnerex.aspen.api.service.Script;
import rs.co.jalnerex.aspen.api.service.ScriptType;

public class ScriptsZipUtils {

    private static final int BUFFER_SIZE = 1024;
    private static final String SCRIPT_FILE_EXTENSION = ".js";//NOI18N
    private static final String TEMP_DIR_PREXIX = "scripts_";
    /**
     * Shared by every call to zip and cleared at its start, so two exports must not run at the
     * same time.
     */
    private static List<File> fileList = new ArrayList<>();

    private static final Logger logger = Logger.getLogger(ScriptsZipUtils.class.getName());

    /**
     * Date and time fields are appended without zero padding or seconds. Two exports in the same
     * minute therefore get the same name, and the later one overwrites the earlier file.
     */
    public static String generateZipFileName() {
        String tmp = System.getProperty("java.io.tmpdir");
        long now = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        DateTime dt = new DateTime(now);

        sb.append(tmp)
                .append("/")
                .append(TEMP_DIR_PREXIX)
                .append(dt.getYear())
                .append(dt.getMonthOfYear())
                .append(dt.getDayOfMonth())
                .append("-")
                .append(dt.getHourOfDay())
                .append(dt.getMinuteOfHour())
                .append(".zip");
        return sb.toString();
    }

    public static void zip(Map<ScriptType, List<Script>> scripts, String zipFile) {
        byte[] buffer = new byte[BUFFER_SIZE];
        Path mainDir = null;

        try {
            mainDir = Files.createTempDirectory(TEMP_DIR_PREXIX);

            for (ScriptType type : scripts.keySet()) {
                // The subdirectory uses the enum constant's name(), which becomes the first path
                // part of each entry.
                Path scriptTypeDir = Paths.get(mainDir.toAbsolutePath() + File.separator + type.name());
                Files.createDirectory(scriptTypeDir);

                for (Script script : scripts.get(type)) {
                    Path scriptPath = Paths.get(scriptTypeDir.toAbsolutePath() + File.separator + script.getName() + SCRIPT_FILE_EXTENSION);
                    // createFile fails if the file exists, so two scripts of one type with the
                    // same name abort the whole export through the IOException handler.
                    Files.createFile(scriptPath);
                    try (PrintWriter pw = new PrintWriter(scriptPath.toFile(), "UTF-8")) {
                        pw.write(script.getScript());
                    }
                }
            }
            // Cleared before the walk, because the static list would still hold the previous
            // export's paths.
            fileList.clear();
            generateFileList(mainDir);
            try (FileOutputStream fos = new FileOutputStream(zipFile);
                    ZipOutputStream zos = new ZipOutputStream(fos)) {

                for (File file : fileList) {

                    // Entry names are the paths relative to the temporary folder, one folder per type.
                    ZipEntry ze = new ZipEntry(mainDir.relativize(file.toPath()).toString().replace(File.separatorChar, '/'));
                    zos.putNextEntry(ze);

                    try (FileInputStream in = new FileInputStream(file)) {

                        int len = 0;
                        // Copies only the len bytes each read filled, at most 1024 per pass.
                        while ((len = in.read(buffer)) > 0) {
                            zos.write(buffer, 0, len);
                        }
                    }
                    zos.closeEntry();
                }
            }
            logger.info(fileList.toString());
        } catch (IOException ex) {
            // The error is reported but not rethrown, so the caller gets no signal, and a partly
            // written archive may be left at zipFile.
            Exceptions.printStackTrace(ex);
        } finally {
            // The temporary tree is removed after the archive is closed, since the entries are
            // read from it, and also when the export failed.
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
     * Removes children depth first, then the directory once it lists empty. Delete results are
     * ignored, so an entry that cannot be removed stays silently, together with its parents.
     */
    private static void deleteDirectory(File file) throws IOException {
        if (file.isDirectory()) {
            if (file.list().length == 0) {
                file.delete();
            } else {
                String[] files = file.list();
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
     * Only non-directories are added, so a type with no scripts leaves an empty folder that never
     * reaches the archive; entry order follows the file system's listing.
     */
    private static void generateFileList(Path mainDir) {
        File srcDir = mainDir.toFile();
        if (srcDir.isDirectory()) {
            File[] files = srcDir.listFiles();
            for (File file : files) {
                generateFileList(file.toPath());
            }
        } else {
            fileList.add(srcDir);
        }
    }
}

package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.asset.AssetManager;
import com.jme3.font.BitmapFont;
import com.jme3.math.ColorRGBA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Function;

/**
 * Font cache for JME 3D.
 *
 */
public class FontCache {

    /**
     * The pool is shared by all instances and runs the font loads requested through getFontAsync.
     */
    private static final ExecutorService BG
            = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    /**
     * Default font file (in resources).
     */
    private static final String DEFAULT_FONT = "appfnt.ttf";
    private static final Map<FontKey, BitmapFont> FONT_CACHE = Collections.synchronizedMap(new HashMap<>());
    /**
     * This map holds at most one pending load per key. A repeated async request for a key that is
     * still loading is not submitted again, and its callback is not run.
     */
    private static final Map<FontKey, Future> FUTURES = new HashMap<>();

    private final AssetManager assetManager;
    /**
     * Once a second, finished loads are removed from FUTURES. A load that ended in an exception
     * stays in the map, which keeps getFontAsync from submitting that key again.
     */
    private final Thread pruneFutures = new Thread() {
        @Override
        public void run() {
            while (!isInterrupted()) {
                try {
                    Thread.sleep(1000);

                    synchronized (FUTURES) {
                        Iterator it = FUTURES.entrySet().iterator();

                        while (it.hasNext()) {
                            Map.Entry<FontKey, Future> entry = (Map.Entry<FontKey, Future>) it.next();
                            Future f = entry.getValue();

                            if (f.isDone()) {
                                try {
                                    f.get();
                                    it.remove(); // if OK
                                } catch (InterruptedException | ExecutionException e) {
                                    /* EMPTY */
                                }
                            }
                        }
                    }
                } catch (InterruptedException ex) {
                    // Sleep clears the interrupt flag when it throws. Setting the flag again ends
                    // the loop.
                    interrupt();
                }
            }
        }
    };

    /**
     * Init font cache.
     *
     * @param assetManager
     */
    public FontCache(AssetManager assetManager) {
        this.assetManager = assetManager;
        // The thread is a daemon so it does not keep the JVM alive. Each FontCache instance starts
        // its own pruning thread.
        pruneFutures.setDaemon(true);
        pruneFutures.start();
    }

    /**
     * Get a font with the specified name, style (bold, italic) and size.
     *
     * @param name Name
     * @param style Style
     * @param size Size
     * @return Font
     */
    public BitmapFont getFont(String name, String style, int size, ColorRGBA color) {
        // The name is normalised by getName first, so "mono" and "mono.ttf" build the same key.
        FontKey key = new FontKey(getName(name), 0, new RGBAToAwt(color).getColor(), size, new FontStyle(style).getFontStyle());
        return getFont(key);
    }

    public void getFontAsync(String name, String style, int size, ColorRGBA color, Function<BitmapFont, Void> code) {
        FontKey key = new FontKey(getName(name), 0, new RGBAToAwt(color).getColor(), size, new FontStyle(style).getFontStyle());

        // The cache lookup and the pending check share the FUTURES lock, so two concurrent calls
        // cannot both submit the same key. A cached font runs the callback at once on the caller's
        // thread while the lock is held; otherwise the callback runs later on a pool thread.
        synchronized (FUTURES) {
            BitmapFont fnt = FONT_CACHE.get(key);

            if (fnt != null) {
                code.apply(fnt);
            } else {
                if (!FUTURES.containsKey(key)) {
                    Future future = BG.submit(() -> {
                        BitmapFont font = getFont(key);
                        code.apply(font);
                    });
                    FUTURES.put(key, future);
                }
            }
        }
    }

    /**
     * Get the default font.
     *
     * @return Default font.
     */
    private BitmapFont getDefaultFont() {
        return assetManager.loadFont("Default.fnt");
    }

    /**
     * Get a font with the specified name, style (bold, italic) and size.
     *
     * @param key Key spec
     * @return Font
     */
    private BitmapFont getFont(FontKey key) {
        // If the TrueType load gives null, the default font is cached under the requested key, so
        // that load is not tried again.
        BitmapFont font = FONT_CACHE.get(key);

        if (font == null) {
            font = getTrueTypeFont(key);

            if (font == null) {
                font = getDefaultFont();
            }

            FONT_CACHE.put(key, font);
        }

        return font;
    }

    /**
     * Encode a font name (typically a file name) into a TTF spec.
     *
     * @param name Name to encode
     * @return Encoded name
     */
    private String getName(String name) {
        String ret = name;

        // Null selects the bundled default font. ".ttf" is added when missing, so "mono" becomes
        // "mono.ttf".
        if (name == null) {
            ret = DEFAULT_FONT;
        } else {
            if (!name.endsWith(".ttf")) {
                ret = name.concat(".ttf");
            }
        }

        return ret;
    }

    /**
     * Load a given TTF font.
     *
     * @param key Key spec
     * @return True type font
     */
    private BitmapFont getTrueTypeFont(FontKey key) {
        return assetManager.loadAsset(key);
    }
}

/*
 * Shows graph nodes as physics-driven jMonkeyEngine geometries joined by edge geometries, with
 * attribute-driven labels, glow effects, sounds and HUD text. Most public methods hand their work
 * to the render thread through enqueue, and a few block on the returned future. addNodes queues
 * graph nodes. createNodes then turns them into PhysicsBody objects grouped by their %space
 * attribute and into scene nodes, and builds edges in a second pass. Each frame, simpleUpdate
 * submits one physics step over all spaces to a background thread; once the step finishes, it
 * copies body positions onto scene nodes and realigns edges. The bodies map and its per-space
 * lists are shared with that thread and guarded by synchronized blocks.
 */
package rs.co.jalnerex.aspen.gui.module.vis.threed.gfx;

import com.jme3.app.SimpleApplication;
import com.jme3.app.state.AppState;
import com.jme3.app.state.VideoRecorderAppState;
import com.jme3.audio.AudioData;
import com.jme3.audio.AudioNode;
import com.jme3.bounding.BoundingBox;
import com.jme3.input.controls.ActionListener;
import com.jme3.input.controls.KeyTrigger;
import com.jme3.input.controls.Trigger;
import com.jme3.light.AmbientLight;
import com.jme3.light.DirectionalLight;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.post.FilterPostProcessor;
import com.jme3.post.filters.BloomFilter;
import com.jme3.renderer.Camera;
import com.jme3.scene.CameraNode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.BillboardControl;
import com.jme3.scene.control.Control;
import com.jme3.system.AppSettings;
import com.jme3.util.SkyFactory;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import rs.co.jalnerex.aspen.core.module.visengine.graph.Attributed;
import rs.co.jalnerex.aspen.core.module.visengine.graph.Edge;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood.DirectorAppState;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood.GlowControl;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood.LabelControl;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood.RemoteCameraControl;
import rs.co.jalnerex.aspen.gui.module.vis.threed.gfx.hollywood.Step;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.FieldMatrix;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsBody;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsConstants;
import rs.co.jalnerex.aspen.gui.module.vis.threed.phys.PhysicsSimulator;

public class Renderer extends SimpleApplication {

	/**
	 * Static, so every Renderer instance shares one worker thread and at most one physics step
	 * runs at any moment.
	 */
	private static final ExecutorService EXEC;
	/**
	 * Chosen in simpleInitApp, either lit or unshaded, and handed to the GeometryCache.
	 */
	private Material MATERIAL;
	/**
	 * A %ttl of -1, or a missing %ttl, makes addNodes skip the countdown for that node.
	 */
	private static final int TTL_DEFAULT;
	// Physics simulation steps run on this single background thread
	static {
		EXEC = Executors.newSingleThreadExecutor();
		TTL_DEFAULT = -1;
	}
	private AmbientLight ambient;
	/**
	 * Template control, set to screen alignment in the constructor and cloned onto each node when
	 * FIXED_NODE_ORIENTATION is on.
	 */
	private final BillboardControl billboard = new BillboardControl();

	// Physic bodies
	private final Map<String, List<PhysicsBody>> bodies = new HashMap<>();
	private PhysicsConstants c;
	private CameraNode camNode;
	private Node camTarget; // parent of camNode, driven by rCam
	/**
	 * Maps an edge id to the scene node that holds its geometry; an entry here stops createEdges
	 * from drawing the same edge again.
	 */
	private final Map<String, Node> edges = new HashMap<>();
	private FieldMatrix fieldMatrix;
	private FilterPostProcessor fpp;
	private GeometryCache geometries;

	/**
	 * Keyed by the graph node id of the node that carries isHudLabel.
	 */
	private final Map<String, HUDLabel> hudLabels = new HashMap<>();

	/**
	 * Counts consumed physics steps, starting at 1; while it is below FRAMES_RAMP_UP, it scales
	 * down the time step.
	 */
	private long loopCount = 1;
	/**
	 * Reacts only to the "NMB" button value and enqueues the label work, because listeners are
	 * invoked on the Swing thread rather than the render thread.
	 */
	private final SelectedListener mouseOverInfo = ((obj, dist, mouseButton, pos) -> {
		if ("NMB".equals(mouseButton)) {
			enqueue(() -> {
				handleMouseOver(obj, pos);
				return null;
			});
		}
	});

	private AppState mouseSelectorAppState;
	/**
	 * Looks along +Y with +Z as up; applied to node geometry only under FIXED_NODE_ORIENTATION.
	 */
	private final Quaternion nodeOrientation = new Quaternion();
	/**
	 * Written by the caller's thread in addNodes and drained on the render thread; both sides lock
	 * on the set.
	 */
	private final Set<rs.co.jalnerex.aspen.core.module.visengine.graph.Node> nodesToInit = new HashSet<>();
	private RendererProperties props;
	private final RemoteCameraControl rCam = new RemoteCameraControl();
	/**
	 * A WeakHashMap used as a set, so it does not keep a listener reachable on its own;
	 * mouseOverInfo is held by a field and stays registered.
	 */
	private final Map<SelectedListener, SelectedListener> selectedListeners = new WeakHashMap<>();
	/**
	 * The pending physics step; null means simpleUpdate may submit a new one.
	 */
	private Future<Boolean> simUpdate;
	/**
	 * One simulator per space, created lazily on the physics thread with the constants and field
	 * matrix current at that time.
	 */
	private final Map<String, PhysicsSimulator> sims = new HashMap<>();
	private SpatialAppState spatialAppState;
	private SpatialMode spatialMode;
	private DirectionalLight sun;
	/**
	 * While true, simpleUpdate keeps the finished future, so no new step is submitted, yet
	 * positions are still reapplied every frame.
	 */
	private boolean physicsSimulationPaused = false;

	/**
	 * Loaded once per JVM by initFonts; the flag is cleared before loading, so a failed load is
	 * never retried and appfnt stays null.
	 */
	private static Font appfnt = null;
	private static boolean bNeedFonts = true;
	
	/**
	 * Last scene node built per graph node id; used when the node has been detached from rootNode,
	 * for example while hidden.
	 */
	private final Map<String, Node> nodesCache = new HashMap<>();
	/**
	 * Endpoint scene nodes of drawn edges, keyed by graph node id, used when an endpoint is not
	 * found under rootNode.
	 */
	private final Map<String, Node> edgesCache = new HashMap<>();

	/**
	 * Constructor
	 */
	public Renderer() {
		// Defaults are fresh properties, 3D mode, default physics constants and a FieldMatrix(1,
		// -1).
		this(new RendererProperties(), Renderer.SpatialMode._3D, new PhysicsConstants(), new FieldMatrix(1, -1));
	}

	/**
	 * Constructor
	 *
	 * @param props
	 * @param mode
	 * @param c
	 * @param matrix
	 */
	public Renderer(RendererProperties props, SpatialMode mode, PhysicsConstants c, FieldMatrix matrix) {
		// Only stores settings; no scene objects exist until jME calls simpleInitApp.
		this.c = c;
		this.fieldMatrix = matrix;
		billboard.setAlignment(BillboardControl.Alignment.Screen);
		this.spatialMode = mode;
		this.props = props;
		nodeOrientation.lookAt(Vector3f.UNIT_Y, Vector3f.UNIT_Z);
	}

	public void addKeyboardListener(int keyInput, ActionListener actionListener) throws InterruptedException, ExecutionException {
		// The mapping is named after the key code as a decimal string, so an existing mapping for
		// the same key is deleted before the new one is added. The call does not wait for the
		// enqueued task.
		this.enqueue(() -> {
			String mappingName = String.valueOf(keyInput);
			if (inputManager.hasMapping(mappingName)) {
				inputManager.removeListener(actionListener);
				inputManager.deleteMapping(mappingName);
			}
			inputManager.addMapping(mappingName, new Trigger[]{new KeyTrigger(keyInput)});
			inputManager.addListener(actionListener, new String[]{mappingName});
			return null;
		});
	}

	public void addNodes(final Collection<rs.co.jalnerex.aspen.core.module.visengine.graph.Node> nodes) {
		// TTL countdown, for example: a %ttl of "3" becomes "2"; "1" becomes "0", which moves the
		// node to space "z" and hides it; "0" stays "0" and is hidden again. Other negative values
		// such as "-5" are left unchanged. A non-numeric value throws out of this method.
		synchronized (nodesToInit) {
			nodesToInit.addAll(nodes);
			for (Iterator<rs.co.jalnerex.aspen.core.module.visengine.graph.Node> it = nodes.iterator(); it.hasNext();) {
				final rs.co.jalnerex.aspen.core.module.visengine.graph.Node node = it.next();
				int ttl = Integer.valueOf(node.get("%ttl", String.valueOf(TTL_DEFAULT)));
				if (ttl == TTL_DEFAULT) {
					continue;
				}
				ttl = ttl > 0 ? ttl - 1 : ttl;
				node.set("%ttl", String.valueOf(ttl));
				if (ttl == 0) {
					node.set("%space", "z");
					node.set("%visible", "false");
				}
			}
		}
		// Each call enqueues a drain, but a drain handles everything queued so far, so a later
		// drain may find the set empty.
		this.enqueue(() -> {
			synchronized (nodesToInit) {
				createNodes(nodesToInit);
				nodesToInit.clear();
			}
			return null;
		});
	}

	public void addSelectedListener(SelectedListener l) {
		// Key and value are the same object, which lets the weak map act as a set.
		this.selectedListeners.put(l, l);
	}

	public void cameraFlyTo(final String id, final float duration, final float rotX,
			final float rotY, final float rotZ, final float distance) {
		this.enqueue(() -> {
			// Unknown ids are ignored. The wrapper node takes its geometry's name, and rootNode's
			// direct children are checked before deeper ones, so the wrapper is found first.
			Node n = (Node) rootNode.getChild(id);
			if (n != null) {
				rCam.flyTo(n, rotX, rotY, rotZ, duration, distance);
			}
			return null;
		});
	}

	public HUDLabel createHudLabel(final String text, final String fontName, final String fontStyle, final int fontSize, final ColorRGBA color, final float scale, final Vector2f position) throws InterruptedException, ExecutionException {
		// Blocks until the render thread has built the label; called from the render thread, it
		// would wait on a task that only that thread can run. The label is returned but not stored
		// in hudLabels.
		return this.enqueue(() -> {
			return createHudLabelImpl(text, fontName, fontStyle, fontSize, color, scale, position);
		}).get();
	}

	/**
	 * Get camera node
	 *
	 * @return
	 */
	public Node getCameraNode() {
		return camNode;
	}

	/**
	 * Get camera target node
	 *
	 * @return
	 */
	public Node getCameraTarget() {
		return camTarget;
	}

	public void hideStats() {
		this.enqueue(() -> {
			setDisplayFps(false);
			setDisplayStatView(false);
			return null;
		});
	}

	public boolean isPaused() throws InterruptedException, ExecutionException {
		// Reads the paused flag inherited from SimpleApplication on the render thread and waits
		// for the answer.
		return this.enqueue(() -> {
			return this.paused;
		}).get();
	}

	public void setPaused(final boolean paused) {
		this.enqueue(() -> {
			this.paused = paused;
			return null;
		});
	}

	public void objectGlow(final String id, final float start,
			final float duration, final ColorRGBA[] colors) {
		this.enqueue(() -> {
			// Bodies are tried before edges. A body's color comes from its %color, while an edge
			// defaults to brown. The colors array is null when %glow_color is absent.
			Node n = (Node) rootNode.getChild(id); // find node or edge by id
			if (n != null) {
				ColorRGBA currentColor = null;
				// Try to find node
				PhysicsBody b = findBody(id);
				Attributed obj;
				if (b != null) {
					currentColor = new ColorString(b.node.get("%color")).color();
					obj = b.node;
				} else {
					// find edge
					obj = findEdge(id);
					if (obj != null) {
						currentColor = new ColorString(obj.get("%color", "brown")).color();
					}
				}
				AudioNode audio = setupSound(obj, n);
				// The control goes on the geometry child that carries the id, not on its wrapper
				// node; the optional sound is attached to the wrapper.
				n.getChild(id).addControl(new GlowControl(props, start, duration, colors, currentColor, audio));
			}
			return null;
		});
	}

	/**
	 * Add label
	 *
	 * @param id
	 * @param level
	 * @param start
	 * @param duration
	 * @param fontName
	 * @param fontStyle
	 * @param fontSize
	 * @param fontColor
	 * @param label
	 * @param minDistance
	 * @param maxDistance
	 * @param scale
	 * @param offset
	 * @param shadowOffset
	 * @param shadowColor
	 */
	public void objectLabel(final String id, final int level, final float start,
			final float duration, final String fontName, final String fontStyle, final int fontSize, final ColorRGBA fontColor,
			final String label, final float minDistance, final float maxDistance, final float scale, final Vector3f offset,
            final Vector3f shadowOffset, final ColorRGBA shadowColor) {
		this.enqueue(() -> {
			Node n = (Node) rootNode.getChild(id); // find node or edge by id
			if (n != null) {
				PhysicsBody b = findBody(id);
				Attributed obj;
				if (b != null) {
					obj = b.node;
				} else {
					obj = findEdge(id);
				}
				// A null label falls back to the object's toString; the label replaces any label
				// of the same level on the wrapper node.
				String text = label != null ? label : obj.toString();
				addLabel(n, level, guiNode, cam, text, fontName, fontStyle,
						fontSize, fontColor, start, duration, minDistance, maxDistance, null, scale, offset,
						shadowOffset, shadowColor);
			}
			return null;
		});
	}

	/**
	 * Reset
	 *
	 * @param props
	 * @param mode
	 * @param c
	 * @param matrix
	 * @throws InterruptedException
	 * @throws ExecutionException
	 */
	public void reset(final RendererProperties props, final SpatialMode mode,
			final PhysicsConstants c, final FieldMatrix matrix) throws InterruptedException, ExecutionException {
		// Blocks the caller until the reset has run on the render thread.
		Future<Object> f = this.enqueue(() -> {
			resetInEDT(props, mode, c, matrix);
			return null;
		});
		f.get();
	}

	/**
	 * Reset performed on the render thread
	 *
	 * @param props
	 * @param mode
	 * @param c
	 * @param matrix
	 */
	public void resetInEDT(final RendererProperties props, final SpatialMode mode,
			final PhysicsConstants c, final FieldMatrix matrix) {
		// Runs on the render thread despite its name. Pausing first and then waiting for the
		// pending step keeps the physics thread from reading the maps while they are cleared
		// below.
		paused = true;
		if (simUpdate != null) {
			// Let the background step finish before the maps it reads are emptied.
			try {
				simUpdate.get();
			} catch (InterruptedException | ExecutionException ex) {
				Logger.getLogger(Renderer.class.getName()).log(Level.SEVERE, null, ex);
			}
			simUpdate = null;
		}
		rootNode.removeLight(sun);
		rootNode.removeLight(ambient);
		rootNode.detachAllChildren();
		rootNode.updateGeometricState();
		guiNode.detachAllChildren();
		guiNode.updateGeometricState();
		viewPort.removeProcessor(fpp);
		// Clearing selectedListeners also drops externally added listeners; only mouseOverInfo is
		// added back, by simpleInitApp, and only when the properties ask for it.
		bodies.clear();
		edges.clear();
		geometries.clear();
		synchronized (nodesToInit) {
			nodesToInit.clear();
		}
		hudLabels.clear();
		selectedListeners.clear();
		sims.clear();
		nodesCache.clear();
		edgesCache.clear();
		getRenderer().cleanup();
		// The new settings must be in place before simpleInitApp, which reads props, spatialMode
		// and, through new simulators, c and fieldMatrix. loopCount is not reset, so the time-step
		// ramp-up does not repeat.
		this.c = c;
		this.fieldMatrix = matrix;
		spatialMode = mode;
		this.props = props;
		simpleInitApp();
		paused = false;
		restart();
	}

	/**
	 * Resets camera position to the origin
	 */
	public void resetCameraPosition() {
		this.enqueue(() -> {
			// Target at the origin; the camera sits INITIAL_CAMERA_DISTANCE along +Y from it,
			// looking back with +Z up. Enqueued, so when called from simpleInitApp it takes effect
			// on a later update.
			camTarget.setLocalTranslation(0, 0, 0);
			camTarget.setLocalRotation(Quaternion.DIRECTION_Z);
			Vector3f camPos = camTarget.getLocalTranslation().clone().setY(props.INITIAL_CAMERA_DISTANCE);
			camNode.setLocalTranslation(camPos);
			camNode.lookAt(camTarget.getLocalTranslation(), Vector3f.UNIT_Z);
			return null;
		});
	}

	public void runScript(final Collection<Step> steps) {
		// Each call attaches another DirectorAppState for its steps.
		this.enqueue(() -> {
			stateManager.attach(new DirectorAppState(steps));
			return null;
		});
	}

	@Override
	public void simpleInitApp() {
		// Fonts
		// Loads the application font (from appfnt.ttf)
		initFonts();

		// Lighting
		if (props.LIGHTING) {
			MATERIAL = new Material(assetManager, "Common/MatDefs/Light/Lighting.j3md");
		} else {
			MATERIAL = new Material(assetManager, "Common/MatDefs/Misc/Unshaded.j3md");
		}
		// Rebuilt on each init so cached geometries use the current material and lighting choice.
		geometries = new GeometryCache(assetManager, MATERIAL, props.LIGHTING);
		inputManager.setCursorVisible(true);
		// The fly camera is disabled; the camera moves through camTarget, which is driven by rCam.
		flyCam.setEnabled(false);

		// Setup camera and cameraNode
		if (camNode == null) {
			camNode = new CameraNode("cam", cam);
		}
		if (camTarget == null) {
			camTarget = new Node();
			camTarget.attachChild(camNode);
			camTarget.addControl(rCam);
		}
		rootNode.attachChild(camTarget); // attach the camera rig so its controls get updated
		resetCameraPosition(); // Here we set our cam translation and rotation
		cam.setFrustumFar(props.VIEW_FRUSTUM_FAR_PLANE);
		// Old states are detached before new ones are attached, so a reset never leaves two
		// spatial or selector states running.
		if (spatialAppState != null) {
			stateManager.detach(spatialAppState);
		}
		if (mouseSelectorAppState != null) {
			stateManager.detach(mouseSelectorAppState);
		}
		spatialAppState = spatialMode == SpatialMode._2D
				? new TwoDSpatialState(props) : new ThreeDSpatialState(props);
		stateManager.attach(spatialAppState);
		mouseSelectorAppState = new MouseSelectorAppState(true, true, true, true);
		stateManager.attach(mouseSelectorAppState);
		if (props.SHOW_LABELS_ON_MOUSE_OVER) {
			addSelectedListener(mouseOverInfo);
		}
		// A failing background color or skybox is ignored, and the scene continues without it.
		try {
			if (props.BACKGROUND_COLOR != null) {
				viewPort.setBackgroundColor(props.BACKGROUND_COLOR);
			}
		} catch (RuntimeException e) {
		}
		if (props.SKYBOX_FILENAME != null && !props.SKYBOX_FILENAME.isEmpty()) {
			try {
				rootNode.attachChild(SkyFactory.createSky(
						assetManager, props.SKYBOX_FILENAME, SkyFactory.EnvMapType.SphereMap));
			} catch (RuntimeException e) {
			}
		}
		fpp = new FilterPostProcessor(assetManager);
		// Objects mode applies bloom to objects rather than to the whole screen.
		BloomFilter bloom = new BloomFilter(BloomFilter.GlowMode.Objects);
		fpp.addFilter(bloom);
		viewPort.addProcessor(fpp);
		// Runs after the camera setup because the sun's initial direction is taken from the
		// camera.
		setupLighting();
	}

	@Override
	public void simpleUpdate(final float tpf) {
		// The audio listener and the sun follow the camera, so positional sounds and the lit side
		// track the view.
		listener.setLocation(cam.getLocation());
		listener.setRotation(cam.getRotation());
		if (props.LIGHTING) {
			sun.setDirection(cam.getDirection());
		}
		// physics update
		if (simUpdate == null) {
			simUpdate = EXEC.submit(() -> {
				// Worked example with MAX_TPF 0.05 and FRAMES_RAMP_UP 100: a tpf of 0.1 is clamped
				// to 0.05, and at loopCount 10 it becomes 0.05 / 100 * 10 = 0.005. tpf is the
				// value of the frame that submitted the step.
				float tpff = tpf;
				if (tpf > props.MAX_TPF) {
					tpff = props.MAX_TPF;
				}
				if (loopCount < props.FRAMES_RAMP_UP) {
					tpff = (tpff / props.FRAMES_RAMP_UP) * loopCount;
				}
				Map<String, List<PhysicsBody>> snapshot;
				synchronized (bodies) {
					// The map is copied so the render thread may add spaces during the step. The
					// lists are not copied, so each is locked while it is simulated.
					snapshot = new HashMap<>(bodies);
				}
				for (String space : snapshot.keySet()) {
					List<PhysicsBody> spaceBodies = snapshot.get(space);
					PhysicsSimulator sim = sims.get(space);
					if (sim == null) {
						sim = new PhysicsSimulator(c, fieldMatrix);
						sims.put(space, sim);
					}
					synchronized (spaceBodies) {
						sim.update(tpff, spaceBodies, false);
					}
				}
				return true;
			});
		} else {
			// isDone keeps the render thread from ever waiting on physics; get then only rethrows
			// a failure from the step, which is logged.
			if (simUpdate.isDone()) {
				try {
					// Counted before get, so a failed step is counted too.
					loopCount++;
					simUpdate.get();
					// Keeping the finished future blocks new submissions while simulation is
					// paused.
					if (!physicsSimulationPaused) {
						simUpdate = null;
					}
					bodies().stream().forEach((body) -> {
						updateNode(body);
						updateEdges(body);
					});
				} catch (InterruptedException | ExecutionException ex) {
					Logger.getLogger(Renderer.class.getName()).log(Level.SEVERE, null, ex);
				}
			}
		}
	}

	public void pausePhysicsSimulation() {
		// Takes effect when the current step finishes; positions keep being pushed to nodes.
		physicsSimulationPaused = true;
	}

	public void unpausePhysicsSimulation() {
		physicsSimulationPaused = false;
	}

	public boolean isPhysicsSimulationPaused() {
		return physicsSimulationPaused;
	}

	/**
	 * Start recording
	 *
	 * @param destination
	 */
	public void startRecording(File destination) {
		// Uses a default quality of 0.8.
		startRecording(destination, 0.8f);
	}

	/**
	 * Start recording
	 *
	 * @param destination
	 * @param quality - 0.0 to 1.0
	 */
	public void startRecording(final File destination, final float quality) {
		this.enqueue(() -> {
			stateManager.attach(new VideoRecorderAppState(destination, quality));
			return null;
		});
	}

	/**
	 * Stop recording
	 */
	public void stopRecording() {
		this.enqueue(() -> {
			// Detaches the recorder state attached by startRecording.
			stateManager.detach(stateManager.getState(VideoRecorderAppState.class));
			return null;
		});
	}

	/**
	 * Add label, replacing an existing label of the same level
	 *
	 * @param s
	 * @param level
	 * @param guiNode
	 * @param cam
	 * @param text
	 * @param fontName
	 * @param fontStyle
	 * @param fontSize
	 * @param fontColor
	 * @param start
	 * @param duration
	 * @param minDistance
	 * @param maxDistance
	 * @param coords
	 * @param scale
	 * @param offset
	 * @param shadowOffset
	 * @param shadowColor
	 */
	private void addLabel(Spatial s, int level, Node guiNode, Camera cam,
			String text, String fontName, String fontStyle, int fontSize,
			ColorRGBA fontColor, float start, float duration,
			float minDistance, float maxDistance,
			Vector3f coords, float scale, Vector3f offset, Vector3f shadowOffset,
            ColorRGBA shadowColor) {
		// Level works as a slot: a spatial keeps one LabelControl per level, and the new label
		// replaces the old one.
		for (int i = 0; i < s.getNumControls(); i++) {
			Control ctrl = s.getControl(i);
			if (ctrl instanceof LabelControl) {
				LabelControl l = (LabelControl) ctrl;
				if (l.getLevel() == level) {
					s.removeControl(ctrl);
				}
			}
		}
		s.addControl(new LabelControl(this, level, guiNode, cam, text, fontName, fontStyle,
				fontSize, fontColor, start, duration, minDistance, maxDistance, coords, scale,
                offset, shadowOffset, shadowColor));
	}

	/**
	 * Collect the physics bodies of all spaces
	 *
	 * @return
	 */
	private List<PhysicsBody> bodies() {
		// Flattens all spaces into a new list, in HashMap order, without taking the list locks.
		List<PhysicsBody> ret = new ArrayList<>();
		bodies.values().stream().forEach(l -> {
			ret.addAll(l);
		});
		return ret;
	}

	/**
	 * Check if animation should start on this event
	 *
	 * @param id
	 * @param obj
	 */
	private void checkForGlow(String id, Attributed obj) {
		// %glow_duration is a one-shot trigger that is removed once the glow is scheduled. For
		// example, a duration of "2" with no %glow_start starts at 0. If parsing fails, the
		// attribute stays, so the warning repeats on every update.
		String glowDuration = obj.get("%glow_duration");
		if (glowDuration != null) {
			try {
				float duration = Float.parseFloat(glowDuration);
				float start = Float.parseFloat(obj.get("%glow_start", "0"));
				ColorRGBA[] colors = getGlowColors(obj);
				obj.remove("%glow_duration", false);
				// objectGlow enqueues its work, so the glow is attached after the current update.
				objectGlow(id, start, duration, colors);
			} catch (NumberFormatException ex) {
				Logger.getLogger(Renderer.class.getName()).log(Level.WARNING, String.format("Check glow node '%s'", id), ex);
			}
		}
	}

	/**
	 * Check if label should be applied on this event
	 *
	 * @param id
	 * @param obj
	 */
	private void checkForLabels(String id, Attributed obj) {
		// Slots %label0 to %label8 are applied only while the object is dirty; the flag is cleared
		// afterwards, so labels are re-sent only after the object is marked dirty again. Level 9
		// is left for hover labels.
		for (int i = 0; i < 9; i++) {
			String l = "%label" + i;
			String label = obj.get(l);
			if (label != null && obj.isDirty()) {
				try {
					float start = Float.parseFloat(obj.get(l + "_start", "0"));
					float duration = Float.parseFloat(obj.get(l + "_duration", "1"));
					ColorRGBA color = new ColorString(obj.get(l + "_color", "yellow")).color();
					float maxDistance = Float.parseFloat(obj.get(l + "_max_distance",
							String.valueOf(props.MAX_LABEL_DRAW_DISTANCE)));
					float minDistance = Float.parseFloat(obj.get(l + "_min_distance",
							String.valueOf(props.MIN_LABEL_DRAW_DISTANCE)));
					float scale = Float.parseFloat(obj.get(l + "_scale", "1"));
					Vector3f offset = new Vector3f();
					// "x,y" pairs become the x and y of a Vector3f with z 0; for example, "5,-3"
					// gives (5, -3, 0). A single value throws ArrayIndexOutOfBounds, which is
					// logged.
					String[] o = obj.get(l + "_offset", "0,0").split(",");
					offset.x = Float.parseFloat(o[0]);
					offset.y = Float.parseFloat(o[1]);
					Vector3f shadowOffset = new Vector3f();
					o = obj.get(l + "_shadow_offset", "2,2").split(",");
					shadowOffset.x = Float.parseFloat(o[0]);
					shadowOffset.y = Float.parseFloat(o[1]);
					ColorRGBA shadowColor = new ColorString(obj.get(l + "_shadow_color", "black")).color();
					// "appfnt-lg,bold" gives name appfnt-lg, style bold and size -1, which getFont
					// turns into 22.
					o = obj.get(l + "_font", "appfnt-md").split(",");
					String fontName = o[0];
					String fontStyle = o.length > 1 ? o[1] : null;
					int fontSize = o.length > 2 ? Integer.parseInt(o[2]) : -1;
					// An empty label text becomes null, so objectLabel shows the object's toString
					// instead.
					objectLabel(id, i, start, duration, fontName, fontStyle, fontSize, color,
							label.isEmpty() ? null : label, minDistance, maxDistance, scale, offset, shadowOffset,
							shadowColor);
				} catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
					Logger.getLogger(Renderer.class.getName()).log(Level.WARNING, String.format("Check label id '%s'", id), ex);
				}
			}
		}
		obj.setDirty(false);
	}

	/**
	 * Create edge
	 *
	 * @param edge
	 * @return
	 */
	private Node createEdge(Edge edge) {
		// Fall back to cached nodes when they are not attached
		Node fromNode = (Node) rootNode.getChild(edge.nodes.get(0).id);
		if (fromNode == null) {
			fromNode = edgesCache.get(edge.nodes.get(0).id);
		}
		Node toNode = (Node) rootNode.getChild(edge.nodes.get(1).id);
		if (toNode == null) {
			toNode = edgesCache.get(edge.nodes.get(1).id);
		}
		Node node = null;
		if (fromNode != null && toNode != null
				&& edge.nodes.get(0).get("%visible", "true").equalsIgnoreCase("true")
				&& edge.nodes.get(1).get("%visible", "true").equalsIgnoreCase("true")) {
			Spatial geom = geometries.get(edge);
			// The %offset_x and %offset_y attributes shift the geometry inside the edge node, in
			// the node's rotated frame.
			geom.setLocalTranslation(new Vector3f(
					Float.valueOf(edge.get("%offset_x", "0")),
					Float.valueOf(edge.get("%offset_y", "0")),
					0));
			node = new Node(geom.getName());
			// Orientation
			Quaternion q = new Quaternion();
			q.lookAt(fromNode.getLocalTranslation().subtract(
                toNode.getLocalTranslation()).normalize(), Vector3f.UNIT_Z);
			// Placed at the midpoint, so endpoints at (0,0,0) and (10,0,0) give (5,0,0). The
			// length is scaled later, in updateEdges.
			node.setLocalTranslation(
                    FastMath.interpolateLinear(0.5f, fromNode.getLocalTranslation(),
                    toNode.getLocalTranslation()));
			node.setLocalRotation(q);
			node.attachChild(geom);
			// Remembers the endpoints so later edges and updates can find them if they leave
			// rootNode.
			edgesCache.put(edge.nodes.get(0).id, fromNode);
			edgesCache.put(edge.nodes.get(1).id, toNode);
			rootNode.attachChild(node);
		}
		return node;
	}

	/**
	 * Create edges for a node
	 *
	 * @param node
	 */
	private void createEdges(rs.co.jalnerex.aspen.core.module.visengine.graph.Node node) {
		for (Iterator<Edge> edgeIt = node.edges(); edgeIt.hasNext();) {
			Edge e = edgeIt.next();
			// Control edges layout
			Collection<Edge> commonEdges = e.nodes.get(0).commonEdges(e.nodes.get(1));
			// Layout is recomputed over every edge joining the same pair of nodes, once for each
			// of those edges.
			EdgesLayout.layout(spatialMode, commonEdges);
			// Draw
			if (!edges.containsKey(e.id) && !e.get("%visible", "true").equalsIgnoreCase("false")) {
				Node edgeNode = createEdge(e);
				if (edgeNode != null) {
					edges.put(e.id, edgeNode);
				}
			}
		}
	}

	/**
	 * Create HUD label
	 *
	 * @param text
	 * @param fontName
	 * @param fontStyle
	 * @param fontSize
	 * @param color
	 * @param scale
	 * @param position
	 * @return
	 */
	private HUDLabel createHudLabelImpl(String text, String fontName, String fontStyle, int fontSize,
                                        ColorRGBA color, float scale, Vector2f position) {
		// Attaches the label to the GUI node; tracking it is left to the caller.
		HUDLabel l = new HUDLabel(this, text, fontName, fontStyle, fontSize, color, scale, position);
		guiNode.attachChild(l.getLabel());
        return l;
	}

	/**
	 * Create node
	 *
	 * @param body
	 * @param prevNode
	 * @return
	 */
	private Node createNode(PhysicsBody body, Node prevNode) {
		// The attribute hash stored in user data lets updateNode detect later attribute changes.
		// Controls of a replaced node, such as labels or glows, move to the new one.
		Spatial geom = geometries.get(body);
		Node n = new Node(geom.getName());
		n.setLocalTranslation(body.position);
		n.attachChild(geom);
		if (props.FIXED_NODE_ORIENTATION) {
			geom.rotate(nodeOrientation);
			Control bb = billboard.cloneForSpatial(n);
			n.addControl(bb);
		}
		n.setUserData("hash_code", body.node.getAttrHashCode());
		if (prevNode != null) {
			moveControls(n, prevNode);
		}
		nodesCache.put(body.node.id, n);
		rootNode.attachChild(n);
		return n;
	}
	/**
	 * Recreate node (using previous attributes)
	 *
	 * @param body
	 * @param prevNode
	 * @return
	 */
	private Node reCreateNode(PhysicsBody body, Node prevNode) {
		// Same as createNode, except that it stores the previous attribute hash; updateNode
		// overwrites it with the current hash right after the call.
		Spatial geom = geometries.get(body);
		Node n = new Node(geom.getName());
		n.setLocalTranslation(body.position);
		n.attachChild(geom);
		if (props.FIXED_NODE_ORIENTATION) {
			geom.rotate(nodeOrientation);
			Control bb = billboard.cloneForSpatial(n);
			n.addControl(bb);
		}
		n.setUserData("hash_code", body.node.getPrevAttrHashCode());
		if (prevNode != null) {
			moveControls(n, prevNode);
		}
		nodesCache.put(body.node.id, n);
		rootNode.attachChild(n);
		return n;
	}


	/**
	 * Create nodes (pass 1) and their edges (pass 2)
	 *
	 * @param graphNodes
	 * @throws InterruptedException
	 * @throws ExecutionException
	 */
	private void createNodes(Set<rs.co.jalnerex.aspen.core.module.visengine.graph.Node> graphNodes)
            throws InterruptedException, ExecutionException {
		// Extract ids
		Set<String> bodyIds = new HashSet<>();
		// Ids are collected before pass 1, so every node in this batch that has no body yet counts
		// as new.
		bodies().stream().forEach(body -> {
			bodyIds.add(body.node.id);
		});
		// Create nodes (pass 1)
		graphNodes.forEach(node -> {
			// HUD label nodes never become bodies. A missing %text removes an existing label;
			// defaults are lightgray, position "0,0" and font "appfnt-md,plain,16".
			if (node.get("isHudLabel", "false").equals("true")) {
				// HUD label
				String text = node.get("%text");
				HUDLabel hudLabel = hudLabels.get(node.id);
				ColorRGBA color = new ColorString(node.get("%color", "lightgray")).color();
				float scale = Float.parseFloat(node.get("%scale", "1"));
				Vector2f pos = new Vector2f();
				String[] parts = node.get("%pos", "0,0").split(",");
				pos.x = Float.parseFloat(parts[0]);
				pos.y = Float.parseFloat(parts[1]);
				parts = node.get("%font", "appfnt-md,plain,16").split(",");
				String fontName = parts[0];
				String fontStyle = parts.length > 1 ? parts[1] : "plain";
				int fontSize = parts.length > 2 ? Integer.parseInt(parts[2]) : 16;
				if (hudLabel == null && text != null) {
					hudLabels.put(node.id, createHudLabelImpl(text, fontName, fontStyle, fontSize,
							color, scale, pos));
				} else if (hudLabel != null) {
					if (text == null) {
						guiNode.detachChild(hudLabel.getLabel());
						hudLabels.remove(node.id);
					} else {
						hudLabel.update(text, fontName, fontStyle, fontSize, color, scale, pos);
					}
				}
			} else // A new node
			if (!bodyIds.contains(node.id)) {
				// Nodes without position
				Vector3f pos = spatialAppState.createPos(node);
				// Try to find position without collision
				while (isInCollision(pos, node.get("%radius", c.DEFAULT_RADIUS))) {
					pos = spatialAppState.createPos(node, true);
				}
				PhysicsBody physicsBody = new PhysicsBody(node, pos, c);
				String space = node.get("%space", "1");
				List<PhysicsBody> spaceBodies = bodies.get(space);
				if (spaceBodies == null) {
					spaceBodies = new ArrayList<>();
					// New space lists are published under the map lock, so the physics thread's
					// copy never sees a half-updated map.
					synchronized (bodies) {
						bodies.put(space, spaceBodies);
					}
				}
				synchronized (spaceBodies) {
					spaceBodies.add(physicsBody);
				}
				createNode(physicsBody, null);
			} else {
				// Move a body to another space
				PhysicsBody physicsBody = findBody(node.id);
				String space = physicsBody.node.get("%space", "1");
				List<PhysicsBody> spaceBodies = bodies.get(space);
				if (spaceBodies == null) {
					spaceBodies = new ArrayList<>();
				}
				synchronized (spaceBodies) {
					for (String sp : bodies.keySet()) {
						List<PhysicsBody> pbs = bodies.get(sp);
						synchronized (pbs) {
							pbs.remove(physicsBody);
						}
					}
					spaceBodies.add(physicsBody);
				}
				synchronized (bodies) {
					bodies.put(space, spaceBodies);
				}
			}
		});
		// Create nodes (pass 2)
		graphNodes.stream().forEach(node -> {
			// Runs after pass 1 so edges between two nodes of the same batch find both endpoints.
			createEdges(node);
		});
	}

	/**
	 * Find physics body by his id
	 *
	 * @param id
	 * @return
	 */
	private PhysicsBody findBody(String id) {
		// Linear scan over all spaces; returns the first match, or null.
		PhysicsBody ret = null;
		for (PhysicsBody body : bodies()) {
			if (body.node.id.equals(id)) {
				ret = body;
				break;
			}
		}
		return ret;
	}

	/**
	 * Find edge by his id
	 *
	 * @param id
	 * @return
	 */
	private Edge findEdge(String id) {
		Edge ret = null;
		// The break leaves only the inner loop, so scanning continues over the remaining bodies;
		// returns null when no body has an edge with that id.
		for (PhysicsBody body : bodies()) {
			for (Iterator<Edge> it = body.node.edges(); it.hasNext();) {
				Edge e = it.next();
				if (e.id.equals(id)) {
					ret = e;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Parse glow colors
	 *
	 * @param obj
	 * @return
	 */
	private ColorRGBA[] getGlowColors(Attributed obj) {
		ColorRGBA[] ret = null;
		// Comma-separated names, so "red,blue" gives two colors; returns null when the attribute
		// is missing.
		String colors = obj.get("%glow_color", null);
		if (colors != null) {
			String[] cols = colors.split(",");
			ret = new ColorRGBA[cols.length];
			for (int i = 0; i < cols.length; i++) {
				ret[i] = new ColorString(cols[i]).color();
			}
		}
		return ret;
	}

	/**
	 * Handle mouse over event
	 *
	 * @param obj
	 * @param pos
	 */
	private void handleMouseOver(Object obj, Vector2f pos) {
		// Only bodies and edges produce a label. The hover label is added only when the spatial
		// has no LabelControl at all. It shows at the cursor for 0.5 from start 0, with no
		// distance limit.
		String desc = null;
		String id = null;
		// Analyze object
		if (obj instanceof PhysicsBody) {
			desc = ((PhysicsBody) obj).node.toString();
			id = ((PhysicsBody) obj).node.id;
		} else if (obj instanceof Edge) {
			desc = obj.toString();
			id = ((Edge) obj).id;
		}
		if (desc != null && id != null) {
			// Find object
			Spatial s = rootNode.getChild(id);
			if (s != null && s.getControl(LabelControl.class) == null) {
				// Add label to node; level 9 is above the attribute labels 0-8
				addLabel(
						s, 9, guiNode, cam,
						desc, props.LABEL_FONT_NAME, props.LABEL_FONT_STYLE, props.LABEL_FONT_SIZE, props.LABEL_COLOR,
						0f, 0.5f, 0f, Float.MAX_VALUE,
						new Vector3f(pos.x, pos.y, 0), 1f, Vector3f.ZERO, Vector3f.ZERO, ColorRGBA.Black);
			}
		}
	}

	/**
	 * Check if position is in collision with another physics body
	 *
	 * @param pos
	 * @param radius
	 * @return
	 */
	private boolean isInCollision(Vector3f pos, float radius) {
		// The comparison is strict: a body of radius 5 at distance 8 from one of radius 4 collides
		// (8 < 9), but at exactly 9 it does not.
		boolean ret = false;
		for (PhysicsBody other : bodies()) {
			ret = pos.subtract(other.position).length() < radius + other.radius;
			if (ret) {
				break;
			}
		}
		return ret;
	}

	/**
	 * Move controls from one node to another
	 *
	 * @param to
	 * @param from
	 */
	private void moveControls(Node to, Node from) {
		// Always takes index 0 until the source is empty, so every control moves, in order.
		while (from.getNumControls() > 0) {
			Control ctrl = from.getControl(0);
			from.removeControl(ctrl);
			to.addControl(ctrl);
		}
	}

	/**
	 * Setup lighting
	 */
	private void setupLighting() {
		// With lighting off, no lights are created and the unshaded material needs none.
		if (props.LIGHTING) {
			sun = new DirectionalLight();
			sun.setColor(props.DIRECTIONAL_LIGHT_COLOR);
			sun.setDirection(cam.getDirection());
			rootNode.addLight(sun);
			ambient = new AmbientLight();
			// mult scales all four components, so white at intensity 0.3 gives (0.3, 0.3, 0.3,
			// 0.3).
			ambient.setColor(props.AMBIENT_LIGHT_COLOR.mult(props.AMBIENT_LIGHT_INTENSITY));
			rootNode.addLight(ambient);
		}
	}

	/**
	 * Attach the glow sound of an object, if it has one
	 *
	 * @param obj
	 * @param parent
	 * @return
	 */
	private AudioNode setupSound(Attributed obj, Node parent) {
		// The attribute names an asset without its extension; "beep" loads "beep.wav", fully
		// buffered. The node sits at the parent's origin, so a positional sound moves with the
		// object.
		AudioNode audio = null;
		String sound = obj.get("%glow_sound");
		if (sound != null) {
			audio = new AudioNode(assetManager, sound + ".wav", AudioData.DataType.Buffer);
			audio.setPositional(Boolean.parseBoolean(obj.get("%sound_positional", "true")));
			audio.setMaxDistance(Float.parseFloat(obj.get("%sound_max_distance", "10000")));
			audio.setRefDistance(Float.parseFloat(obj.get("%sound_ref_distance", "50")));
			audio.setVolume(Float.parseFloat(obj.get("%sound_volume", "0.5")));
			audio.setLocalTranslation(0, 0, 0);
			parent.attachChild(audio);
		}
		return audio;
	}

	/**
	 * Initializes applications fonts
	 */
	private void initFonts() {
		// Static flag, so only the first Renderer loads and registers the font; registering makes
		// its family available to AWT Font lookups.
		if (bNeedFonts) {
			bNeedFonts = false;
			try (InputStream fontStream = this.getClass().getResource("/appfnt.ttf").openStream()) {
				appfnt = Font.createFont(Font.TRUETYPE_FONT,
						fontStream);
				GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
				ge.registerFont(appfnt);
			} catch (IOException | FontFormatException e) {
				Logger.getLogger(Renderer.class.getName()).log(Level.SEVERE, null, e);
			}
		}
	}
	
   /**
     * Helper to get font resource
     * @param name Font name
     * @param size Font size
     * @param style Font style
     * @return Font
     */
    public static Font getFont(String name, int size, String style) {
        Font font = null;

		// Example: ("appfnt-sm", -1, null) uses style "normal" and size 12. Other names, or these
		// names when appfnt is null, produce an AWT Font of that name, using "Dialog" for a null
		// or empty name and size 14 for -1.
		if (style == null) {
			style = "normal";
		}
		int fontStyle = new FontStyle(style).getFontStyle();

        switch (name == null ? "" : name) {
			case "appfnt-lg":
				if (appfnt != null) {
					if (size == -1) {
						size = 22;
					}
					font = appfnt.deriveFont(fontStyle, size);
				}
				break;
			case "appfnt-md":
				if (appfnt != null) {
					if (size == -1) {
						size = 14;
					}
					font = appfnt.deriveFont(fontStyle, size);
				}
				break;
			case "appfnt-sm":
				if (appfnt != null) {
					if (size == -1) {
						size = 12;
					}
					font = appfnt.deriveFont(fontStyle, size);
				}
				break;
			default:
				break;
		}
        if (font == null) {
			if (size == -1) {
				size = 14;
			}
            font = new Font(name != null && !name.isEmpty() ? name : "Dialog", fontStyle, size);
        }
        return font;
    }
	
	/**
	 * Update body cached attributes
	 *
	 * @param body
	 */
	private void updateBodyCachedAttrs(PhysicsBody body) {
		// Recomputes the physics values cached on the body from the node attributes and the
		// current constants.
		body.charge = PhysicsBody.getCharge(body.node, c);
		body.mass = PhysicsBody.getMass(body.node, c);
		body.radius = PhysicsBody.getRadius(body.node, c);
	}

	/**
	 * Update edges
	 *
	 * @param body
	 */
	private void updateEdges(PhysicsBody body) {
		// Iterates while holding the node's edgesLock. Each edge is handled only from its first
		// node, so it is updated once per frame.
		synchronized (body.node.edgesLock) {
			for (Iterator<Edge> it = body.node.edges(); it.hasNext();) {
				Edge edge = it.next();
				if (edge.nodes.get(0).id.equals(body.node.id)) {
					// Only from initiating node to prevent double update
					Node fromNode = (Node) rootNode.getChild(body.node.id);
					if (fromNode == null) {
						fromNode = nodesCache.get(body.node.id);
					}
					Node toNode = (Node) rootNode.getChild(edge.other(body.node).id);
					if (toNode == null) {
						toNode = edgesCache.get(edge.other(body.node).id);
					}
					Node edgeNode = edges.get(edge.id);
					if (fromNode != null && toNode != null && edgeNode != null
							&& edge.nodes.get(0).get("%visible", "true").equalsIgnoreCase("true")
							&& edge.nodes.get(1).get("%visible", "true").equalsIgnoreCase("true")
							&& !body.node.get("%visible", "true").equalsIgnoreCase("false")
							&& !edge.other(body.node).get("%visible", "true").equalsIgnoreCase("false")) {
	
						// Orientation
						Vector3f dir = fromNode.getLocalTranslation().subtract(toNode.getLocalTranslation());
						Quaternion prevRot = edgeNode.getLocalRotation();
						prevRot.negate();
						// Scale
						Geometry geom = (Geometry) edgeNode.getChild(edge.id);
						// Twice the Z extent is the unscaled length of the geometry. For example,
						// an extent of 0.5 gives length 1, so endpoints 10 apart give a Z scale of
						// 10.
						float oldh = ((BoundingBox) geom.getModelBound()).getZExtent() * 2;
						float scale = dir.length() / oldh;
						edgeNode.setLocalScale(1, 1, scale);
						Quaternion q = new Quaternion();
						q.lookAt(dir.normalize(), Vector3f.UNIT_Z);
						edgeNode.setLocalRotation(q);
	
						// Position on the line between from and to nodes
						Vector3f trans = FastMath.interpolateLinear(0.5f,
								fromNode.getLocalTranslation(), toNode.getLocalTranslation());
						edgeNode.setLocalTranslation(trans);
						// Check for animation
						checkForGlow(edge.id, edge);
						// Check for label
						checkForLabels(edge.id, edge);
					}
				}
			}
		}
	}

	/**
	 * Update geometry node if a node is being modified
	 *
	 * @param body
	 */
	private void updateNode(PhysicsBody body) {
		// Falls back to the cached node when a hidden node has been detached from rootNode.
		Node node = (Node) rootNode.getChild(body.node.id);
		if (node == null) {
			node = nodesCache.get(body.node.id);
		}
		if (node.getUserData("hash_code") != null) {
			int code = (Integer) node.getUserData("hash_code");
			// Update physic attrs cache if anything has changed
			if (body.node.getAttrHashCode() != code
					&& body.node.getPrevAttrHashCode() != body.node.getAttrHashCode()) {
				updateBodyCachedAttrs(body); // this also updates radius
	
				// Recreate / Cleanup
				node.detachAllChildren();
				rootNode.detachChild(node);
				// A visible node is rebuilt, with its controls moved over, and its missing edges
				// are redrawn. A hidden node loses its edge nodes, which are removed from edges so
				// they can be redrawn later, and its labels are hidden.
				if (!body.node.get("%visible", "true").equalsIgnoreCase("false")) {
					// Create node
					node = reCreateNode(body, node);
					// Create edges
					createEdges(body.node);
				} else {
					// Cleanup
					synchronized (body.node.edgesLock) {
						for (Iterator<Edge> it = body.node.edges(); it.hasNext();) {
							Edge edge = it.next();
							Node n = edges.get(edge.id);
							if (n != null) {
								hideLabelsForNode(n);
								n.removeFromParent();
							}
							edges.remove(edge.id);
						}
						hideLabelsForNode(node);
					}
				}
				node.setUserData("hash_code", body.node.getAttrHashCode());
			}
			// Check for animation
			checkForGlow(body.node.id, body.node);
			// Check for label
			checkForLabels(body.node.id, body.node);
		}
		// Position
		node.setLocalTranslation(body.position);
	}

	/**
	 * Hide node labels
	 *
	 * @param node
	 */
	private void hideLabelsForNode(Node node) {
		// Hides every LabelControl on the node; this method does not remove them from the node.
		List<LabelControl> labels = new ArrayList<>();
		for (int i = 0; i < node.getNumControls(); i++) {
			Control ctrl = node.getControl(i);
			if (ctrl instanceof LabelControl) {
				LabelControl label = (LabelControl) ctrl;
				labels.add(label);
			}
		}
		labels.forEach(LabelControl::hide);
	}



	protected void fireSelectionEvent(String name, float dist, String mouseButton, Vector2f cursorPos) {
		// The lookup runs on the render thread; the listener calls run on the Swing event thread.
		this.enqueue(() -> {
			// Try to find the node as a body
			Object o = findBody(name);
			if (o == null) {
				// try to find node as an edge
				o = findEdge(name);
			}
			if (o != null) {
				final Object found = o;
				SwingUtilities.invokeLater(() -> {
					// Notify
					for (SelectedListener l : selectedListeners.keySet()) {
						l.selected(found, dist, mouseButton, cursorPos);
					}
				});
			}
			return null;
		});
	}

	/**
	 * Get spatial under id
	 *
	 * @param id
	 * @return
	 */
	protected Node getChild(String id) {
		// Returns null when the id names nothing or names a non-Node spatial.
		Spatial s = rootNode.getChild(id);
		return s instanceof Node ? (Node) s : null;
	}

	AppSettings getSettings() {
		// Package-level access to the application settings.
		return settings;
	}

	/**
	 * Chooses between the 2D and 3D spatial states and is passed to the edge layout.
	 */
	public static enum SpatialMode {
		_2D, _3D
	};
}

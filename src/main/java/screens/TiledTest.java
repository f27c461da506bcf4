/*
 * Keeps the 14 track maps, each with its own renderer, and draws the two maps in the slots every
 * frame. buildShapes turns a map's rectangle objects into static Box2D ground bodies. Each call
 * stacks its tile one tile height above the previous call's tile, counted by builtTiles. It keeps
 * both the latest call's bodies and every body built so far. The slot setters let a caller change
 * which map and renderer each slot uses, and render then draws whatever the slots hold through the
 * two cameras.
 */
package screens;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapRenderer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import in.veltafen.game.CarRaceGame;

import java.util.ArrayList;

import utils.AssestManager;
import utils.Box2dVars;

/**
 * The track: 14 map tiles of 720 x 1280 pixels, two of them on show at a time in two slots, each
 * drawn through its own camera. Slot 2's camera starts one tile lower, so its map shows one tile
 * above slot 1's.
 */
public class TiledTest {
    /**
     * Index i holds the i-th tile map, and mapRendererArray holds that map's renderer at the same
     * index.
     */
    public ArrayList<TiledMap> maparray;
    public ArrayList<TiledMapRenderer> mapRendererArray;
    private TiledMap mapCamera1, mapCamera2;
    private TiledMapRenderer mapRenderercamera1, mapRenderercamera2;
    public OrthographicCamera camera, camera1;
    /**
     * Holds the bodies of the latest buildShapes call only; each call replaces the Array rather
     * than clearing it.
     */
    private Array<Body> bodies = new Array<Body>();
    /**
     * Holds every body built by any buildShapes call, in build order, and is never emptied here.
     */
    private ArrayList<Body> totalNoOfBodies = new ArrayList<Body>();
    // Each buildShapes call builds the next tile up, starting from tile 0.
    private int builtTiles;
    // Shared by the 14 map renderers, which do not own it.
    private SpriteBatch batch;

    public TiledTest(CarRaceGame game) {
        TiledMap[] maps = {AssestManager.tiledMap1, AssestManager.tiledMap2, AssestManager.tiledMap3,
                AssestManager.tiledMap4, AssestManager.tiledMap5, AssestManager.tiledMap6, AssestManager.tiledMap7,
                AssestManager.tiledMap8, AssestManager.tiledMap9, AssestManager.tiledMap10, AssestManager.tiledMap11,
                AssestManager.tiledMap12, AssestManager.tiledMap13, AssestManager.tiledMap14};
        maparray = new ArrayList<TiledMap>();
        mapRendererArray = new ArrayList<TiledMapRenderer>();
        batch = new SpriteBatch();
        for (TiledMap map : maps) {
            maparray.add(map);
            mapRendererArray.add(new OrthogonalTiledMapRenderer(map, batch));
        }
        // Slot 1 starts on tile 0 and slot 2 on tile 1, the tile that shows directly above it once
        // camera1 is lowered.
        setMapCamera1(maparray.get(0));
        setMapRenderercamera1(mapRendererArray.get(0));
        setMapCamera2(maparray.get(1));
        setMapRenderercamera2(mapRendererArray.get(1));
        camera = new OrthographicCamera();
        // setToOrtho with false keeps y pointing up and centres the camera on half the given size.
        camera.setToOrtho(false, Box2dVars.standardScreenWidht, Box2dVars.standardScreenHeight);
        camera1 = new OrthographicCamera();
        camera1.setToOrtho(false, Box2dVars.standardScreenWidht, Box2dVars.standardScreenHeight);
        // Lowering camera1 by one tile height makes slot 2's map draw 1280 pixels higher on screen
        // than slot 1's. update() must follow the move, or the projection keeps the old position.
        camera1.position.y -= 1280;
        camera1.update();
    }

    public void render() {
        // setView takes the camera's current matrices and bounds, so each renderer is pointed at
        // its camera just before drawing. Slot 2 is drawn last and covers any overlap.
        mapRenderercamera1.setView(camera);
        mapRenderercamera1.render();
        mapRenderercamera2.setView(camera1);
        mapRenderercamera2.render();
    }

    /**
     * Makes a static ground body for each rectangle of the map, placed on the next tile up.
     */
    public Array<Body> buildShapes(TiledMap map, float pixelsToMetres, World world) {
        // The first call offsets by 0 and the second by 1280 pixels in metres, so with 0.01 metres
        // per pixel the second tile's bodies sit 12.8 m higher.
        float tileOffset = builtTiles * 1280 * pixelsToMetres;
        builtTiles++;
        // A new Array is made on each call, so an Array returned by an earlier call keeps its
        // contents.
        bodies = new Array<Body>();
        for (MapLayer layer : map.getLayers()) {
            for (MapObject object : layer.getObjects()) {
                // Only rectangle objects become bodies, and every other map object is skipped.
                if (!(object instanceof RectangleMapObject)) continue;
                Rectangle rect = ((RectangleMapObject) object).getRectangle();
                // Box2D boxes take a centre and half sizes. For example, a 720 x 100 rectangle at
                // (0, 0) on the second tile, at 0.01, gets its centre at (3.6, 0.5 + 12.8) and
                // half sizes 3.6 x 0.5. The ground collides only with the player car's bit.
                Body body = Box2dVars.createBox(world, BodyDef.BodyType.StaticBody,
                        (rect.x + rect.width / 2) * pixelsToMetres, (rect.y + rect.height / 2) * pixelsToMetres + tileOffset,
                        rect.width / 2 * pixelsToMetres, rect.height / 2 * pixelsToMetres, Box2dVars.BIT_GROUND, Box2dVars.BIT_CAR1);
                bodies.add(body);
                totalNoOfBodies.add(body);
            }
        }
        return bodies;
    }

    public void dispose() {
        // This frees the SpriteBatch that all 14 renderers draw with, so none of them can render
        // after this call.
        batch.dispose();
    }

    public Array<Body> getBodies() {
        // Returns the latest call's bodies, or an empty Array before any call.
        return bodies;
    }

    public ArrayList<Body> getTotalNoOfBodies() {
        return totalNoOfBodies;
    }

    public TiledMap getMapCamera1() {
        return mapCamera1;
    }

    public void setMapCamera1(TiledMap map) {
        mapCamera1 = map;
    }

    public TiledMap getMapCamera2() {
        return mapCamera2;
    }

    public void setMapCamera2(TiledMap map) {
        mapCamera2 = map;
    }

    public void setMapRenderercamera1(TiledMapRenderer renderer) {
        mapRenderercamera1 = renderer;
    }

    public void setMapRenderercamera2(TiledMapRenderer renderer) {
        mapRenderercamera2 = renderer;
    }

    public OrthographicCamera getCamera() {
        return camera;
    }

    public OrthographicCamera getCamera1() {
        return camera1;
    }
}

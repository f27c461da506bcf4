/*
 * Holds the world contents the mode-two screen reads: the car, the tiled track and the obstacle
 * list, all built into the game's current Box2D world. restartWorld disposes that world, installs
 * a new zero-gravity one and rebuilds the car, the track and the first obstacle. addNewObstacles
 * advances a counter on each call and, for two map types only, places an obstacle at a height tied
 * to that counter.
 */
package screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import in.veltafen.game.CarRaceGame;

import java.util.ArrayList;

import model.CarMode2;
import model.MovingTrackMode2;
import model.ObstaclesMode2;

import utils.Box2dVars;

public class GameWorldMode2 {

    CarRaceGame game;

    public CarMode2 car;

  private float carInitialY;
    ObstaclesMode2 obstacles;
    MovingTrackMode2 movingTrack;
    public ArrayList<MovingTrackMode2> movingTrackList;

    ArrayList<ObstaclesMode2>  obstaclesList;

    public TiledTest track;


    public ArrayList<ObstaclesMode2> getObstaclesList() {
        return obstaclesList;
    }

    public void setObstaclesList(ArrayList<ObstaclesMode2> obstaclesList) {
        this.obstaclesList = obstaclesList;
    }

    public GameWorldMode2(CarRaceGame game){
        this.game = game;
        obstaclesList = new ArrayList<ObstaclesMode2>();
        movingTrackList =  new ArrayList<MovingTrackMode2>();
        addCAr();
      addMap();
        addObstacleCar();

    }

    void restartWorld()
    {

        obstacleaddCount = 0;


        track.getTotalNoOfBodies().clear();
        obstaclesList.clear();
        // The new world is set on the game before anything is rebuilt, so addMap's buildShapes
        // calls use it.
        game.getWorld().dispose();
        World world = new World( new Vector2( 0, 0 ), true);
        game.setWorld(world);
        addCAr();
        track.dispose();
        addMap();
        addObstacleCar();

    }
    int obstacleaddCount = 0;
    public void addNewObstacles(int type){
        obstacleaddCount++;
        System.out.println("tile type"+obstacleaddCount+" typpe "+ type);
        if(type == 0 || type == 7) {
            // After setup the counter is 1, so the first call gives y = (2 * 1280 + 256) * PPM =
            // 2816 * PPM; x is 240 * 1.5 = 360, times PPM.
            ObstaclesMode2 obstacles = new ObstaclesMode2(new Vector2(240.0f * 1.5f * Box2dVars.PPM, (obstacleaddCount *1280 + 256)*Box2dVars.PPM), game);
            obstaclesList.add(obstacles);
        }

    }
private void addMap()
{


    track = new TiledTest(game);
    track.buildShapes(track.getMapCamera1(), Box2dVars.PPM, game.getWorld());
    track.buildShapes(track.getMapCamera2(), Box2dVars.PPM, game.getWorld());


}

	private void addObstacleCar(){
		for(int i = 0 ; i<1 ; i++)
		{
            obstacleaddCount = i + 1;
            // A single obstacle at y = 1280 * 0.2 = 256 (times PPM), below the car's start of 512.
            obstacles = new ObstaclesMode2(new Vector2(240.0f*1.5f*Box2dVars.PPM,(obstacleaddCount *1280*0.2f)*Box2dVars.PPM), game);
			obstaclesList.add(obstacles);
        }
	}

	private void addCAr()
	{
        carInitialY = 512*Box2dVars.PPM;
      car = new CarMode2(new Vector2(240.0f*1.5f*Box2dVars.PPM,carInitialY), game);
	}

    public float getCarInitialY() {
        return carInitialY;
    }
}

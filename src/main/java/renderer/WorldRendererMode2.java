/*
 * Draws the mode-2 race scene each frame: the track map first, then the player car and obstacle
 * sprites in one SpriteBatch pass. Rendering also steers the obstacles by setting their Box2D
 * velocities, so obstacle motion advances only while render runs. Bodies are read from the game
 * world, and positions and sizes are divided by PPM before drawing. The constructor creates the
 * batch and camera, and dispose frees the batch.
 */
package renderer;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import in.veltafen.game.CarRaceGame;

import java.util.ArrayList;

import model.CarMode2;
import model.ObstaclesMode2;

import screens.TiledTest;

import utils.AppSettings;
import utils.AssestManager;
import utils.Box2dVars;

public class WorldRendererMode2 {
	TextureRegion  scollingtrack,trackbuttn ,scrollingball;
	SpriteBatch spriteBatch;
	OrthographicCamera camera ; 
	float width = AppSettings.WORLD_WIDTH ;
	float height = AppSettings.WORLD_HEIGHT ;
	CarRaceGame game;
	TextureRegion[] spriteArray ;
	ArrayList<TiledTest> tiledTestList ;
	float cameraPositionDiff, lastCarYPosition;
	ImageButton button ;

	public WorldRendererMode2(CarRaceGame game) {
		this.game = game ;
		show() ;
		loadTextures() ;
	}
	
	
	
	public  void dispose() {
		
		spriteBatch.dispose();
		 
	}
	
	private void show () {
		spriteBatch  = new SpriteBatch() ;
		camera = new OrthographicCamera();
		// A 720 x 1280 viewport, the standard screen, with y pointing up.
		camera.setToOrtho(false, Box2dVars.standardScreenWidht, Box2dVars.standardScreenHeight);
		camera.update();
		tiledTestList = new ArrayList<TiledTest>() ;
	}
	
	private void loadTextures() {
		
	}
	
	public void render(float delta) {
		spriteBatch.setProjectionMatrix(camera.combined);
		camera.update();
		
		//Draw tiledTest Map 
		drawMap() ;
		spriteBatch.begin() ;
		//draw car 
		drawCar();
		//draw obstacles at correct location
		drawObstacles();
		//move obstacles from side to side
		moveObstacles() ;
		
		spriteBatch.end() ;
	}
	
	 /**
	  * An obstacle heading right keeps going right until x reaches about 5.616, then turns left
	  * and goes left until x drops to about 1.44. There the flag is cleared without changing
	  * velocity, so it drifts left one more frame and turns right on the next.
	  */
	 void moveObstacles() {
		 for(ObstaclesMode2 obstacles : game.getGameWorld().getObstaclesList()) {
			 // Each obstacle keeps its own direction, so one turning leaves the rest on their way.
			 if(obstacles.getBody().getPosition().x < 5.6159997f && obstacles.isLeftDirection == false) {
				 obstacles.setRotation(90) ;
				 obstacles.getBody().setLinearVelocity(Box2dVars.obstaclecarSpeed, 0);
			 } else if(obstacles.getBody().getPosition().x > 1.4399999f ) {
					obstacles.isLeftDirection = true ;
					obstacles.setRotation(-90) ;
				 	obstacles.getBody().setLinearVelocity(-Box2dVars.obstaclecarSpeed, 0);
			 } else {
				 obstacles.isLeftDirection = false ;
			 }
		 }
	}

	private void drawObstacles() {
		 for (ObstaclesMode2 c:game.getGameWorld().getObstaclesList()) {
		// Width and height act as half-extents: the corner is the position minus the half-extent,
		// the size is twice it, and the origin is the centre, so rotation turns about the body
		// position. For a width of 10, the corner is x-10, the drawn width is 20 and the origin is
		// 10, all divided by PPM.
		spriteBatch.draw(AssestManager.carOponent,(c.getBody().getPosition().x-c.getWidth())/Box2dVars.PPM, (c.getBody().getPosition().y-c.getHeight())/Box2dVars.PPM,c.getWidth()/Box2dVars.PPM,c.getHeight()/Box2dVars.PPM,
				 c.getWidth()*2/Box2dVars.PPM,
				 c.getHeight()*2/Box2dVars.PPM,1,1,c.getRotation());
		}	
	}
	
	private void drawCar() {
			
				 CarMode2 c = game.getGameWorld().car ;
				 // After game over the car is updated every frame and drawn with the carulti
				 // texture instead of the normal car.
				 if(game.getGameScreen().isGameover() == false) {
				spriteBatch.draw(AssestManager.car,(c.getBody().getPosition().x-c.getWidth())/Box2dVars.PPM, (c.getBody().getPosition().y-c.getHeight())/Box2dVars.PPM,c.getWidth()/Box2dVars.PPM,c.getHeight()/Box2dVars.PPM,
						 c.getWidth()*2/Box2dVars.PPM,
						 c.getHeight()*2/Box2dVars.PPM,1,1,c.rotationAngle);
				} else {
					c.update() ;
					spriteBatch.draw(AssestManager.carulti,(c.getBody().getPosition().x-c.getWidth())/Box2dVars.PPM, (c.getBody().getPosition().y-c.getHeight())/Box2dVars.PPM,c.getWidth()/Box2dVars.PPM,c.getHeight()/Box2dVars.PPM,
							 c.getWidth()*2/Box2dVars.PPM,
							 c.getHeight()*2/Box2dVars.PPM,1,1,c.rotationAngle);
				}
	}

	public void drawMap()
	{
		game.getGameWorld().track.render() ;
		
	}
	
	
	public SpriteBatch getSpriteBatch() {
		return spriteBatch;
	}

	/**
	 * dispose() frees whichever batch is set at that time.
	 */
	public void setSpriteBatch(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
	}
	
	public OrthographicCamera getCamera() {
		return camera;
	}

	public void setCamera(OrthographicCamera camera) {
		this.camera = camera;
	}
	
	
	
	
}

/*
 * Draws and runs a tank shooting game on a full-screen MIDP canvas, and loads every image it needs
 * in the constructor while pushing a progress value to the logo screen. The static gameState
 * selects what paint draws and how keyPressed reacts: title demo, main menu, help, controls, play,
 * high score, pause menu, about, or sound settings. A 200 ms GameTimer first waits for loading and
 * the logo to finish, then swaps this canvas in; after that, each tick repaints it, and during
 * play also calls handleGun. During play, mStatus holds a sub-state (get ready, playing,
 * exploding, level complete, game-over summary) that paint advances by counting frames in
 * mStatusTimer. Starting a game needs init, newGame, newWave and newLevel in that order: aircraft
 * are built, counters reset, difficulty defaults set, then raised for level 1.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas extends FullCanvas
{

    /**
     * Values used: 0 title demo, 1 main menu, 2 help, 3 controls, 4 play, 5 high score, 25 pause
     * menu, 88 about, 1001 sound settings. It is static, so GameTimer reads and writes it directly
     * without going through the canvas.
     */
    public static int gameState = 0 ;
    /**
     * Filled in the constructor from getKeyCode for the FIRE, LEFT, RIGHT, UP and DOWN game
     * actions. keyPressed tests these device codes alongside the number keys, so both the
     * navigation keys and the keypad control the tank.
     */
    protected int fireKey;
    protected int leftKey;
    protected int rightKey;
    protected int upKey;
    protected int downKey;
    /**
     * Taken from getWidth and getHeight in the constructor and again in createGame. Menu clipping,
     * the offscreen buffer size, the tank start position, trooper spawn range and the summary
     * boxes are all derived from these two values.
     */
    public int WIDTH;
    public int HEIGHT;

    
    /**
     * Created only when the platform does not double-buffer. When it is non-null, paint draws the
     * whole frame into it and copies it to the screen in one call at the end.
     */
    Image offscreen;
    Timer timer;
    
    /**
     * Supplies the logo canvas lg, the display, Insert and exitMIDlet. GameTimer sets lg to null
     * once it hands the display to this canvas, and the timer's branches depend on that change.
     */
    public CombatTankTChinese parent;

      //Menu
     static final int TOTAL_MENU_ITEM = 6;

    
        // Related to Bitmaps
        public Image planeImg;
	public Image tankImg;
	public Image bg;
	public Image title;
	public Image trooperImgs[];
	public Image expImg;
	public Image tankexp[];

	Image About1;
	Image About2;
	Image Continue;
	Image Controls;
	Image Help1;
	Image Help2;
	Image MainMenu;
	Image SoundMenu;
	Image gameover;
	Image getready;
	Image highscores;
	Image level;
	Image levelcompleted;
	Image name;
	Image norecords;
	Image PJ;
	Image score;
	
	public int tankWidth;
	 public int tankHeight;
		/**
		 * Built by init, not by the constructor. Play-state painting and startAfterExploding index
		 * both arrays, so init has to run before gameState becomes 4.
		 */
		Plane planes[];
		Plane choppers[];
	 /**
	  * True while the menus were reached from the pause menu. When help, controls, high score or
	  * about is closed with fire, it decides between returning to 25 and returning to 1. The sound
	  * menu's last row uses it the same way.
	  */
	 boolean menupaused;
	 public static final int MAX_PLANES = 2;
	 public static final int MAX_CHOPPERS = 2;
	 public static final int mGunLength = 10;

         //CHEAT CODE STUFF
         boolean ischeatHealth ;
         /**
          * When true, handleGun skips the shell decrement. Both cheat flags are cleared only when
          * the game-over summary returns to the main menu without a new high score.
          */
         boolean ischeatFire ;
         /**
          * Compared with tempCheat only once that buffer holds exactly 20 characters.
          */
         final String cheatFire      = new String("54565552515348495057");
         final String cheatHealth    = new String("57525451504953565548");
         /**
          * In the main menu, each number key appends its key code as decimal text. KEY_NUM0 to
          * KEY_NUM9 are 48 to 57, so every press adds two characters and ten presses fill the
          * 20-character buffer. Up and down clear it.
          */
         String tempCheat = "";
         /**
          * Gun direction. DrawTank maps 1 to 5 onto gunImgs[0] to gunImgs[4], and handleGun uses
          * it to index dirx and diry. Turning keeps it within 1 to 5, and 3 is straight up: step
          * (0, -3).
          */
         static int mDirection ;
     	 /**
     	  * Tank position, static. mGunX is the horizontal centre, because DrawTank places the body
     	  * at mGunX - tankWidth/2. mGunY is the top of the body, and the gun sprite is drawn above
     	  * it.
     	  */
     	 static int mGunX;
         static int mGunY ;
     	 static int mScore;
     	 /**
     	  * Ammunition. newGame and createGame set it to 50, and each shot costs one unless the
     	  * fire cheat is on. When it reaches 0, mStatus becomes 1 and the tank explodes.
     	  */
     	 static int mShells ;
     	 static int mHealth ;
     	 boolean mTurningLeft;
     	 boolean mTurningRight;
     	 /**
     	  * A one-shot request. keyPressed sets it and handleGun clears it after firing, so each
     	  * press yields at most one bullet.
     	  */
     	 boolean mShooting;
     	 /**
     	  * newWave sets it to 300 and newLevel adds 25 each level, capped at 700. Level 1
     	  * therefore starts at 325.
     	  */
     	 int mDelayBetweenPlanes ;
     	 /**
     	  * The bullet pool has 20 slots. mLastBullet is the next slot to fire and wraps to 0
     	  * before use, so the 21st shot reuses slot 0.
     	  */
     	 int mMaxBullets;
     	 int mLastBullet ;
     	 /**
     	  * The explosion pool has 18 slots, used as a ring by addExplosion in the same way as the
     	  * bullet pool.
     	  */
     	 int mMaxExplosions;
     	 int mLastExplosion ;
         int mMaxBomb;
         int mLastBomb;
         /**
          * newGame sets it to 0, and newLevel raises it to 1 before the first frame of play.
          * Helicopters are drawn, updated, hit-tested and stopped only when it is above 1.
          */
         int mLevel ;
         /**
          * Counts levels since the last newWave call and feeds the trooper quota and the on-screen
          * limit. newWave resets it at levels 10 and 20, so quotas shrink again there.
          */
         int mWave;
         SoundPlayer gamesnds;
         /**
          * Static. The sound menu sets it and stores it through gdm.saveSettings (1 for on, 0 for
          * off). Every sound call in this class is guarded by it.
          */
         public static boolean sndEnable=true;
         public static final int MAX_SND=3;
         public static Sound gameBeeps[];
         public static final int MAX_BEEPS=1;
         
     	 
     	 /**
     	  * Difficulty limits written by newWave and newLevel. The on-screen limit and the
     	  * per-level quota gate deployTroopers. The delay pair counts up to the maximum between
     	  * spawns.
     	  */
     	 int mMaxTroopersOnScreen ;
     	 int mMaxTroopersOnThisLevel ;
     	 int mNumTroopersKilled;
     	 int mNumTroopersToBeDeployedAtATime;
         /**
          * Counts paint frames in the timed sub-states: more than 10 frames for get ready, and
          * more than 25 for the level-complete and game-over summaries.
          */
         int mStatusTimer ;
         static int mTrooperYSpeed = 3;
     	 int mDelayBetweenTroopers ;
     	 int mMaxDelayBetweenTroopers ;
     	 /**
     	  * Play sub-state: 1 tank exploding, 2 playing, 4 get ready, 5 level complete, 6 game-over
     	  * summary. createGame sets 3, and keyPressed has a start path for 0.
     	  */
     	 int mStatus;
     	 Explosion[] mExplosions;
         Bullet[] mBullets;
     	 Bullet[] mBombs;
         TrooperVector mTroopers;
         public Image kbImg;
	 /**
	  * Static. createGame creates it and loads the records, settings and name keyboard through it.
	  * The high-score path and the sound menu call it later.
	  */
	 static  GameDataManager gdm ;
	 /**
	  * Shown by DrawHighScore, which prints a no-record message instead when this is null.
	  */
	 static String rname = new String();
         /**
          * The stored best score. Zero counts as no record, so at game over any final score, even
          * 0, replaces it and starts name entry.
          */
         int rscore  ;
          static String hiname;
         int gunx[] ;
         int guny[];
         
         /**
          * The five bullet images, handed to Bullet.Setup once all of them have loaded.
          */
         Image bulletImgs[];
         Image inside;
         public static int MAX_EXP_IMGS=4;
         public Image expImgs[];
        
         public Image heliImg;
         public Image missImg;
         public Image gunImgs[];
         Random random ;
         /**
          * 56 equals the final loadedMedia value set after createGame, so the logo screen's
          * progress reaches totalMedia exactly when loading ends.
          */
         public static int totalMedia=56;
	 public static int loadedMedia=0;
	 Image scoreimg;
         /**
          * Per-direction bullet step, indexed like mDirection and filled in createGame.
          */
         int dirx[];
         int diry[];
	 int maxdir = 7;
         int atx;
         int aty;
         /**
          * Set as the last step of loading, and GameTimer will not leave the logo screen until it
          * is true.
          */
         public static boolean medialoaded=false;
         /**
          * Per-level tallies shown in the summaries, reset by both newGame and newLevel.
          * paraEscaped is reset to 5 each time.
          */
         int paraDown  ;
         int planeDown	  ;
         int chopperDown  ;
         int paraEscaped  ;

         /**
          * tef indexes the six tankexp frames (0 to 5). anic steps the title demo. cpage selects
          * the about page.
          */
         int tac;
         int delay=0;
         int tef=0;
         int ted=1;
         int anic=0;
         int cpage=0;
	 
         /**
          * Name entry after a new high score. While it is set, play drawing is suppressed, paint
          * calls parent.Insert every frame, and keys go to gdm.HandleKeyInput. first makes the
          * name buffer clear once, on the first frame.
          */
         boolean keyboardmode = false;
         boolean first = false;
         int inx =0;
         int in1x=0;
         /**
          * Shared by the main menu (0 to 6), the pause menu (0 to 7) and the sound menu (0 to 2).
          * Only entering or leaving the sound menu sets it, so the other menus keep whatever row
          * was last highlighted.
          */
         private static int selRectPos = 0;
         /**
          * A repeat latch. keyPressed acts only when it is 0 and then sets it to 1, and
          * keyReleased clears it, so a second press without a release is ignored.
          */
         static int temk = 0;
         
         //PLAYER MOVEMENT  
 	int maxMove = 5;
 	int mcounter = 0;
 	/**
 	 * These stay set until another key clears them. keyReleased does not touch them, so the tank
 	 * keeps moving 5 px per handleGun call after the key is let go.
 	 */
 	boolean mMoveLeft = false;
 	boolean mMoveRight = false;
 	static int mDX = 0;
 	static int mDY = -1;
  
        

         // ===========BOMB Variables
         static int  mMaxBombOnScreen ;
         static int  mMaxDelayBetweenBombs = 10;
         static int  mBombYSpeed = 5;
         static int mNumBombsToBeDeployedAtATime=1;
         /**
          * Help page index, 0 or 1. Fire on page 0 moves to page 1, and fire on page 1 leaves
          * help.
          */
         int helppage = 0;

         
         //===================== GameCanvas Constructor=========================
        public GameCanvas(CombatTankTChinese midlet)
        {
         
        menupaused = false;
        
        timer = new Timer();
        // parent is set first: the first tick reads parent.lg. Scheduled before any image is
        // loaded, the task stays on the logo screen until medialoaded is true, so it never
        // paints this canvas half-built.
        parent = midlet;
        timer.schedule(new GameTimer(this), 0, 200);
        // Five slots, filled as bom0 to bom4 below.
        bulletImgs = new Image[5];
        random = new Random();
        WIDTH = getWidth();
        HEIGHT = getHeight();
        // getKeyCode turns each abstract game action into this device's key code, so comparisons
        // in keyPressed work on different keypads.
        fireKey = getKeyCode(Canvas.FIRE);
        leftKey = getKeyCode(Canvas.LEFT);
        rightKey = getKeyCode(Canvas.RIGHT);
        upKey=getKeyCode(Canvas.UP);
        downKey=getKeyCode(Canvas.DOWN);
        try
        {
         
        	// Each loading step sets loadedMedia and then calls repaint and serviceRepaints on the
        	// logo canvas. serviceRepaints forces that paint to finish before the next blocking
        	// createImage, so the progress visibly moves. Some steps only advance the counter
        	// without loading anything.
        	gamesnds=new SoundPlayer(parent);
                loadedMedia=1;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                kbImg = Image.createImage("/keyboard.png");
		bulletImgs[0] = Image.createImage("/bom0.png");
		bulletImgs[1] = Image.createImage("/bom1.png");
                bulletImgs[2] = Image.createImage("/bom2.png");
                loadedMedia=2;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		bulletImgs[3] = Image.createImage("/bom3.png");
		bulletImgs[4] = Image.createImage("/bom4.png");
		// Runs only after all five bullet images exist, because the whole array is passed in.
		Bullet.Setup(bulletImgs);
		bg = Image.createImage("/Background.png");
                scoreimg =  Image.createImage("/scoreboard.png");
                loadedMedia=3;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                
                title = Image.createImage("/title-name.png");
                loadedMedia=4;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
        	inside = Image.createImage("/menu-title.png");
                loadedMedia=5;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                planeImg = Image.createImage("/Plane.png");
                loadedMedia=6;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                loadedMedia=7;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                
                tankImg = Image.createImage("/tank.png");
                loadedMedia=8;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                missImg = Image.createImage("/missile.png");
                loadedMedia=9;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		heliImg= Image.createImage("/h1.png");
                loadedMedia=10;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                loadedMedia=11;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
	        loadedMedia=12;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                trooperImgs = new Image[4];
		trooperImgs[0] = Image.createImage("/troop.png");
                 loadedMedia=13;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		trooperImgs[1] = Image.createImage("/troop2.png");
                loadedMedia=14;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		trooperImgs[2] = Image.createImage("/troopd.png");
                loadedMedia=15;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		trooperImgs[3] = Image.createImage("/parasuit.png");
                loadedMedia=16;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                expImg = Image.createImage("/fire.png");

                loadedMedia=17;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
	
		loadedMedia=18;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		loadedMedia=19;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=20;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		loadedMedia=21;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		loadedMedia=22;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
		loadedMedia=23;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=24;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                
                loadedMedia=24;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                loadedMedia=25;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=26;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                loadedMedia=27;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=28;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=29;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                loadedMedia=30;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=31;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                loadedMedia=32;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                loadedMedia=33;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();

                // A buffer is allocated only when the platform does not double-buffer itself. If
                // one is made, the counter reaches 34 here.
                if(!isDoubleBuffered()) {
                offscreen = Image.createImage(WIDTH, HEIGHT);
                loadedMedia=34;
        	parent.lg.repaint();
        	parent.lg.serviceRepaints();
                }

		gunImgs = new Image [5];
		gunx = new int [maxdir];
                guny = new int [maxdir];
                // Advances the counter through 35 to 39 without loading anything, keeping the
                // progress even before the gun images load.
                for(int jt=0; jt<5; jt++){
                    loadedMedia=35+jt;
        	    parent.lg.repaint();
        	    parent.lg.serviceRepaints();
                }
		// Loads gun0 to gun4 into gunImgs[0] to gunImgs[4], and the counter reaches 40 to 44.
		// DrawTank picks from these by mDirection.
		for(int jj=0; jj<5; jj++)  {
                	gunImgs[jj] = Image.createImage("/gun"+jj+".png");
                        loadedMedia=40+jj;
        		parent.lg.repaint();
        		parent.lg.serviceRepaints();
                }
                expImgs = new Image[MAX_EXP_IMGS];
                // Loads top-exp1 to top-exp4 into expImgs[0] to expImgs[3], with the counter at 46
                // to 49. Explosion.setup receives the array.
                for(int kk=0; kk<MAX_EXP_IMGS; kk++){
                        expImgs[kk] = Image.createImage("/top-exp"+(kk+1)+".png");
                        loadedMedia=46+kk;
        		parent.lg.repaint();
        		parent.lg.serviceRepaints();
                }

                tankexp=new Image[6];
                // Six tank explosion frames, indexed by tef in the title demo and in the status 1
                // explosion. No progress step is reported for them.
                for(int kk=0; kk<6; kk++){
                        tankexp[kk] = Image.createImage("/tank-exp"+(kk+1)+".png");

                }

        }
        catch ( Exception e )
        {
        	// A single catch covers every load, so one failure skips all later images and
        	// execution goes on to createGame.
        	System.out.println("ERROR LOADING IMAGES");
        }
// Must follow loading, because createGame reads tankImg's size and hands kbImg, trooperImgs,
// expImg and expImgs to other classes.
createGame();
// Brings the progress to totalMedia before medialoaded lets GameTimer switch screens.
loadedMedia=56;
        parent.lg.repaint();
        parent.lg.serviceRepaints();
medialoaded=true;
        							// Replaces createGame's centred position so the title demo
        							// starts at x = 100 and slides left. mDirection 1 is the
        							// starting point for the demo's four turns.
        							mGunX =  100;
        							mGunY = 170;
        							mDirection = 1;
    }

    		
    		/**
    		 * Places the tank centre 5 px left of mid-screen and 50 px above the bottom. With a
    		 * 176 x 208 screen, for example, that gives x = 83 and y = 158. newLevel calls it, so
    		 * every level starts from the same spot.
    		 */
    		public void ResetGun()
    		{
    			
				mGunY = HEIGHT -50;
                            mGunX = (WIDTH/2)-5;
    		}

        	/**
        	 * One-time setup called from the constructor. It resets the tallies, tank position,
        	 * shells and health, fills the gun and direction tables, creates gdm and loads its
        	 * data, and allocates the bullet, bomb and explosion pools and the trooper list. Later
        	 * games reuse these objects through newGame and newLevel.
        	 */
        	public void createGame(){
        	
        			WIDTH = getWidth();
        	        HEIGHT = getHeight();
        	        
       
           	     paraDown  = 0;
           	     planeDown	  = 0;
           		 chopperDown  = 0;
           		 paraEscaped  = 0;
           		
        		// tankWidth is read by gunx[6], by handleGun's edge clamps and by DrawTank's body
        		// placement, so it has to be set before any of those run.
        		tankWidth = tankImg.getWidth();
        		tankHeight = tankImg.getHeight();
        		
// Declaring Player TANK
        		{
        		mGunY = HEIGHT - 50;
                                mStatus = 3;
        		mGunX = WIDTH/2;
        		mShells = 50;
        		mHealth = 100;
        		
        		gunx[0] = 11;
                       	guny[0] = 0;

                        gunx[1] = 11;
                       	guny[1] =1;

                        gunx[2] = 15;
                       	guny[2] = 10;

                        gunx[3] = 24;
                       	guny[3] = 10;

                        gunx[4] =23;
                       	guny[4] = 5;

                        gunx[5] = 11;
                       	guny[5] = 4;

                        gunx[6] = tankWidth/2   ;
                       	guny[6] = 0;
        		}

                        // Created here, so records and settings are loaded before the first paint
                        // and before any menu reads sndEnable or rscore.
                        gdm = new GameDataManager(this);
                        gdm.SetupKeyBoard(kbImg);
                        gdm.GetRecords();
                        gdm.getSettings();

        			// Bullet step per gun direction
        	        		dirx = new int[maxdir]; 
        	        		diry = new int[maxdir];
        	        		atx=50;
        	        		aty=100;
        	        		
                          	 // Seven directions fanning from left to right through straight up.
                          	 // For example, index 0 steps (-3, 0), index 1 steps (-2, -1), index 3
                          	 // steps (0, -3), and index 6 steps (3, 0). Negative y moves up the
                          	 // screen.
                          	 dirx[0] = -3;
                          	 diry[0] = 0;
                           	 dirx[1] = -2;
                           	 diry[1] = -1;
                           	 dirx[2] = -1;
                           	 diry[2] = -2;
                           	 dirx[3] = 0;
                           	 diry[3] = -3;
                           	 dirx[4] = 1;
                           	 diry[4] = -2;
                           	 dirx[5] = 2;
                           	 diry[5] = -1;
                           	 dirx[6] = 3;
                           	 diry[6] = 0;

        	        	// Declaring Bullets
        	        	mMaxBullets = 20;
        	        	// Allocated once. removeAllBullets hides every slot instead of
        	        	// reallocating, so bullet objects persist from game to game.
        	        	mBullets =new Bullet[mMaxBullets];
        	        	for(int i = 0; i < mMaxBullets; i++)
        	        		mBullets[i] = new Bullet();
        	        	mLastBullet = 0;

                    		// Declaring Bomb
                    		mMaxBomb = 10;
                    		mLastBomb = 0;
                    		mBombs =new Bullet[mMaxBomb];
                    		for(int i = 0; i < mMaxBomb; i++)
                    			mBombs[i] = new Bullet();

        				// The trooper list receives the screen height and this canvas.
        				// Trooper.setup then gets the same list along with the trooper images.
        				mTroopers = new TrooperVector(HEIGHT,this);
                        Trooper.setup(trooperImgs,this,mTroopers);

                        // Explosion.setup runs before the pool is built, so every Explosion
                        // created below shares the images passed here.
                        Explosion.setup(expImg,expImgs);
                        mMaxExplosions = 18;
                        mExplosions =new Explosion[mMaxExplosions];
                        for(int i = 0; i < mMaxExplosions; i++)
                                        mExplosions[i]  = new Explosion();
        	        		}
        	
        	    		/**
        	    		 * Replaces both aircraft arrays with new objects: two planes and two
        	    		 * helicopters, each pair built with opposite-sign direction arguments.
        	    		 * Both menu entries that start a game call this first, so aircraft never
        	    		 * carry state over from an earlier game.
        	    		 */
        	    		public void init(){
        				
        				planes = new Plane[MAX_PLANES];
        				planes[0] = new Plane(this,planeImg,-1,1);
        				planes[1] = new Plane(this,planeImg,+1,1);
        				
        				choppers = new Plane[MAX_CHOPPERS];
        				choppers[0] = new Plane(this,heliImg,1,0);
        				choppers[1] = new Plane(this,heliImg,-1,0);
        			
        				
        			}
        	           	

        		
        		
	    /**
	     * Redirects drawing to offscreen when it exists, draws the screen for gameState, and
	     * copies the buffer out at the end. In the title and play states it also advances game
	     * logic, so each paint is also a game step.
	     */
	    public void paint(Graphics g)
        {
            Graphics g1 = g;
            if(offscreen != null) {
                g = offscreen.getGraphics();
            }
            
            g.setClip(0,0,WIDTH,HEIGHT);
             // Called on every title-screen paint while sound is enabled, not just once.
             if(sndEnable && gameState==0){
                gamesnds.playBg();
            }
          

            switch ( gameState )
            {
            case 0 :
  

                          g.setColor(129, 183, 244);
                            g.fillRect(0,0, WIDTH, HEIGHT);
                            g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
                            g.drawImage(title, 15, 27, Graphics.TOP | Graphics.LEFT);
                            // The demo tank slides 10 px per frame from x = 100, reaching 20 after
                            // 8 frames. Only then does the anic sequence begin.
                            if ( mGunX > 20 ) {
                                mGunX -= 10;

                            }
                            else {
                                // anic 0 to 3 turns the gun once per frame. Starting from
                                // direction 1, four frames bring it to 5.
                                if (anic<=3) {
                                    mDirection = mDirection+1;
                                    anic++;
                                } 
                                else if (anic>2 && anic<10){
                                    
                                    // For anic 4 to 9, the demo sets a shot request and status 2,
                                    // so the handleGun call below fires one bullet per frame, six
                                    // in all.
                                    mShooting = true;
                                    // Fire
                                    mStatus = 2;
                                    anic++;
                                }
                                else {
                                     mShooting = false;
                                    if (anic==10)
                                    {
                                        g.drawImage(tankexp[tef], 80, 80, Graphics.TOP | Graphics.LEFT);
                                    }
                                    else if (anic==11)
                                    {
                                        g.drawImage(tankexp[tef], 10, 20, Graphics.TOP | Graphics.LEFT);
                                    }
                                   else if (anic==12)
                                    {
                                        g.drawImage(tankexp[tef], 100, 40, Graphics.TOP | Graphics.LEFT);
                                     }

                                    tef++;
                                    if (tef==6)
                                    {
                                        // Clears the demo bullets after each six-frame burst and
                                        // advances to the next point.
                                        removeAllBullets();
                                        ted = 1;
                                        tef=0;
                                        anic++;
                                    }
                                }

                            }
                            // handleGun is called from here because GameTimer calls it only in
                            // state 4. The demo's turning and firing depend on this call.
                            DrawTank(g);
                            handleGun();
                            for(int i = 0; i < mMaxBullets; i++){
                                    mBullets[i].handle(g);
                            }
                            g.setColor(0, 0, 0);
                             g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                            g.drawString("按遊戲鍵", 70, 190, Graphics.TOP | Graphics.LEFT);




            	break;

            case 1:
            	drawMenu(g);
                break;
            case 2:
                DrawGamePlay(g);

                break;
            case 3:
                DrawControls(g);


                break;
            case 88:
                DrawCredits(g);


                break;
            case 1001:
                DrawSoundMenu(g);

                break;
            case 25:
                DrawSubMenu(g);

                break;
                    
            case 4:
             	// Do Game Play Stuff
                        g.drawImage(bg, 0, 0, Graphics.TOP | Graphics.LEFT);
                     	// Status 1 draws the tank with one explosion frame centred on (mGunX,
                     	// mGunY) per paint. After frame 5 it clears the field and moves to the
                     	// summary in status 6.
                     	if ( mStatus == 1 )
                        {
                                                DrawTank(g);
                        g.drawImage(tankexp[tef], mGunX-tankexp[tef].getWidth()/2, mGunY-tankexp[tef].getHeight()/2, Graphics.TOP | Graphics.LEFT);
                        
                        tef++;
                        if (tef==6)
                        {
                            removeAllBullets();
                            removeAllBombs();

                            startAfterExploding();
        							
        							mStatus = 6;
                                ted = 1;
                                tef=0;
                        }
                        }
                    	else if ( mStatus == 6 && keyboardmode==false)
                        {

                		// Draw game over summary
                                int wd,he,xp,yp;
                                // The box is the screen inset by 36 px in width and 78 px in
                                // height, centred. On 176 x 208 this gives a 140 x 130 box at (18,
                                // 39).
                                wd=getWidth()-36;
                                he=getHeight()-78;
                                xp=getWidth()/2-wd/2;
                                yp=getHeight()/2-he/2;
                                g.fillRoundRect(xp,yp,wd,he,10,10);
                                
                                g.setColor(255,255,204);
                                g.fillRoundRect(xp-1,yp-1,wd-2,he-2,10,10);
                                g.setColor(175,39,202);

                                 g.setColor(0, 0, 0);
                                 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                                g.drawString("遊戲結束", xp+40, yp+5, Graphics.TOP | Graphics.LEFT);
                                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                                g.drawString(""+paraDown, xp+5, yp+20, Graphics.TOP | Graphics.LEFT);

                                g.drawImage(trooperImgs[3], xp+25, yp+20, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(trooperImgs[0], xp+25, yp+20+20, Graphics.TOP | Graphics.LEFT);

                                // The rows show the points each kill type is worth: parachutists
                                // 1, planes 3, helicopters 2. The helicopter row appears only from
                                // level 2 on.
                                g.drawString("X  1   = "+(paraDown*1),xp+60,yp+20, Graphics.TOP | Graphics.LEFT);
                                
                                g.drawString(""+planeDown, xp+5, yp+60, Graphics.TOP | Graphics.LEFT);
                                g.drawImage(planeImg, xp+25, yp+60, Graphics.TOP | Graphics.LEFT);

                                g.drawString("X  3   = "+(planeDown*3),xp+60,yp+60, Graphics.TOP | Graphics.LEFT);
                                // Draw helicopter
                                if (mLevel>1)
                                {
                                        g.drawString(""+chopperDown, xp+5, yp+75, Graphics.TOP | Graphics.LEFT);
                                        g.drawImage(heliImg, xp+25, yp+75, Graphics.TOP | Graphics.LEFT);

                                        g.drawString("X  2   = "+(2*chopperDown),xp+60,yp+75, Graphics.TOP | Graphics.LEFT);
                                }
                                // After 26 frames, a score that does not beat a non-zero rscore
                                // returns to the main menu and clears the cheats. Otherwise the
                                // score becomes rscore and name entry starts.
                                mStatusTimer++;
        						if (mStatusTimer>25 )
        						{
                                                            mStatusTimer=0;
                                                      if(rscore!= 0 && mScore<=rscore)
                                                            {
                                                            gameState = 1;
                                                                            ischeatHealth  = false;
                                                                            ischeatFire = false;
                                                    }else
                                                    {
                                                            rscore  =   mScore;
                                                    if(gdm!=null)  {
                                                        keyboardmode = true;
                                                        first = true;
}
                                                    if(sndEnable){
                                                        gamesnds.stopSounds();
                                                        gamesnds.playHighScore();
                                                    }
                                                    }
        							
        						}
        					}
                    	else if ( mStatus == 4 )
                        {
            				g.setColor(0,0,0);

            				int ww=100;
            				int he=40;
            				int xp = getWidth()/2-ww/2;
            				int yp = getHeight()/2-he/2;
            				g.fillRoundRect(xp,yp,ww,he,10,10);
            				
            				g.setColor(255,255,204);
            				g.fillRoundRect(xp-1,yp-1,ww-2,he-2,10,10);
            				g.setColor(175,39,202);
            				g.setColor(0, 0, 0);
            				g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));

            				g.drawString("級別 "+mLevel, xp+32, yp+5, Graphics.TOP | Graphics.LEFT);
            				g.drawString("準備", xp+22, yp+25, Graphics.TOP | Graphics.LEFT);
                        
                        	mStatusTimer++;
        					if (mStatusTimer>10 )
        					{
                            	mStatus = 2;
                                mStatusTimer=0;
        					}
        					
                        }
                    	// The tank is drawn here in statuses 2, 4 and 5. Status 1 draws it in the
                    	// explosion branch, and status 6 does not show it at all.
                    	if (mStatus==2 || mStatus==4 || mStatus==5)
                        {                    
                        	DrawTank(g);
                        }

                    	// The world is updated only in statuses 2 and 5, and not during name
                    	// entry. In status 4 aircraft and troopers are neither drawn nor moved.
                    	if ( mStatus != 4 && mStatus != 1 && !keyboardmode && mStatus!=6)                            
                      {
                                           
                        		mTroopers.draw(g);
                        		// Draw plane
                        		for( int i = 0; i < MAX_PLANES; i++ ) 
                        		{
                        			planes[i].draw(g);
                        			planes[i].update();                        			
                        		}
                        		// Draw helicopter
                        		if (mLevel>1)
                        		{
	                        		for( int i = 0; i < MAX_CHOPPERS; i++ ) 
	                        		{
	                        			choppers[i].draw(g);
	                        			choppers[i].update();
	                        		}
                        		}
                        		if(mStatus!= 6)
                        		{
                        		// Troopers are spawned and moved, then troopers and aircraft are
                        		// tested against the bullet pool before the bullets are advanced
                        		// and drawn. This means hits are judged on the previous step's
                        		// bullet positions.
                        		deployTroopers();
                        		mTroopers.move();
                        		mTroopers.checkBulletHits ( mBullets,mMaxBullets );
                        		// Check plane and bullet
                        		for( int i = 0; i < MAX_PLANES; i++ ) 
                        			planes[i].checkBulletHits ( mBullets,mMaxBullets );

                        		// Check helicopter and bullet
                        		if (mLevel>1)
                        		{
	                        		for( int i = 0; i < MAX_CHOPPERS; i++ ) 
	                        		{
	                        			choppers[i].checkBulletHits ( mBullets,mMaxBullets );	                        			
	                        		}
                        		}
                                for(int i = 0; i < mMaxBullets; i++){
                                        mBullets[i].handle(g);
                                }
                                for(int i = 0; i < mMaxBomb; i++){
                                    mBombs[i].handle(g);
                                }
                                for(int i = 0; i < mMaxExplosions; i++){
                                                        mExplosions[i].drawStationary(g);
                                }
                        	}




                        		// Check if level completed

                        		if (TrooperVector.mDeadTroopers >= mMaxTroopersOnThisLevel )
                                {

                        			//Draw Level Complete
                                                int wd,he,xp,yp;
                                                wd=getWidth()-36;
                                                he=getHeight()-78;
                                                xp=getWidth()/2-wd/2;
                                                yp=getHeight()/2-he/2;
                                                g.fillRoundRect(xp,yp,wd,he,10,10);

                                                g.setColor(255,255,204);
                                                g.fillRoundRect(xp-1,yp-1,wd-2,he-2,10,10);
                                                g.setColor(175,39,202);

                                                 g.setColor(0, 0, 0);
                                                 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                        			g.drawString("級別 "+mLevel + " Completed", xp+17, yp+5, Graphics.TOP | Graphics.LEFT);
        							g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));

                        			g.drawString(""+paraDown, xp+5, yp+20, Graphics.TOP | Graphics.LEFT);

                                                g.drawImage(trooperImgs[3], xp+25, yp+20, Graphics.TOP | Graphics.LEFT);
                                                g.drawImage(trooperImgs[0], xp+25, yp+20+20, Graphics.TOP | Graphics.LEFT);

                                                g.drawString("X  1   = "+(paraDown*1),xp+60,yp+20, Graphics.TOP | Graphics.LEFT);
                                                g.drawString(""+planeDown, xp+5, yp+60, Graphics.TOP | Graphics.LEFT);
                                                g.drawImage(planeImg, xp+25, yp+60, Graphics.TOP | Graphics.LEFT);

                                                g.drawString("X  3   = "+(planeDown*3), xp+60, yp+60, Graphics.TOP | Graphics.LEFT);
                                                // Draw helicopter
                                                if (mLevel>1)
                                                {
                                                        g.drawString(""+chopperDown, xp+5, yp+75, Graphics.TOP | Graphics.LEFT);
                                                        g.drawImage(heliImg, xp+25, yp+75, Graphics.TOP | Graphics.LEFT);

                                                        g.drawString("X  2   = "+(2*chopperDown), xp+60, yp+75, Graphics.TOP | Graphics.LEFT);
                                                }
        					 
        					 // The first frame that meets the quota switches status 2 to 5. Each
        					 // later frame counts, and on the 26th the field is cleared and
        					 // newLevel starts the next level in get-ready.
        					 if ( mStatus == 2 )
                                {
                					mStatus = 5;
                                    mStatusTimer=0;
                                }
                            	else
                                {                            		
                            		mStatusTimer++;
        							if (mStatusTimer>25 )
        							{
        								startAfterExploding();
        								mStatus = 4;
                                        newLevel();
        							}
        							
                                }
                        		}
                    	}
                        g.setColor(255,255,0);

                        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                        int offy = 3;
                        // The score bar and the three counters are drawn on every play frame,
                        // summaries included, at fixed text positions 192 px from the top.
                        g.drawImage(scoreimg, 0, HEIGHT-scoreimg.getHeight(), Graphics.TOP | Graphics.LEFT);
                        
                        g.drawString(""+mShells, 106, 195-offy, Graphics.TOP | Graphics.LEFT);
                        g.drawString(""+mScore, 40, 195-offy, Graphics.TOP | Graphics.LEFT);
                        g.drawString(""+mHealth+"%", 153, 195-offy, Graphics.TOP | Graphics.LEFT);
                    if(keyboardmode)
                     {
                         
                         if(first){
                         gdm.nameStr  = "";
                         first = false;
                         }
                         // parent.Insert is called on every frame while name entry is active. The
                         // first flag makes gdm.nameStr clear only once, on entry.
                         parent.Insert();
                     }


                	break;

            case 5:
                    DrawHighScore(g);
            	
                 break;



            }

            // Copying happens only when drawing went to offscreen, because only then does g differ
            // from the screen Graphics.
            if(g!=g1) g1.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
        }

        /**
         * Draws one of two about pages, chosen by cpage. Fire on page 0 moves to page 1, and fire
         * on page 1 resets cpage and leaves, so the next visit starts on page 0.
         */
        private void DrawCredits(Graphics g) {
            
                DrawBGS(g);

                 g.setColor(175,39,202);
                 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                g.drawString("關於", 75, 10, Graphics.TOP | Graphics.LEFT);

                 g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                 int ln=13;
            int xp=10,yp=25;

                if(cpage==0)
                {
                g.drawString("ExampleSoft ", xp, yp+ln*0, Graphics.TOP | Graphics.LEFT);
                g.drawString("衝鋒坦克 1.1", xp, yp+ln*1, Graphics.TOP | Graphics.LEFT);
                g.drawString("ExampleSoft 有限公司", xp, yp+ln*2, Graphics.TOP | Graphics.LEFT);
                g.drawString("中文諾基亞 7650", xp, yp+ln*3, Graphics.TOP | Graphics.LEFT);
                g.drawString("www.examplesoft.example", xp, yp+ln*4, Graphics.TOP | Graphics.LEFT);
                g.drawString("info@examplesoft.example", xp, yp+ln*5, Graphics.TOP | Graphics.LEFT);
                g.drawString("公司 2002 至 2003 年版權所有", xp, yp+ln*6, Graphics.TOP | Graphics.LEFT);
                   g.setColor(0, 0, 0);
                g.drawString("按遊戲鍵", 90,  149, Graphics.TOP | Graphics.LEFT);
                }
                else
                {
                g.drawString("保留所有權利", xp, yp+ln*0, Graphics.TOP | Graphics.LEFT);
                g.drawString("下載本遊戲", xp, yp+ln*1, Graphics.TOP | Graphics.LEFT);
                g.drawString("即表示您接受", xp, yp+ln*2, Graphics.TOP | Graphics.LEFT);
                g.drawString("終端用戶許可協議中", xp, yp+ln*3, Graphics.TOP | Graphics.LEFT);
                g.drawString("所有條款", xp, yp+ln*4, Graphics.TOP | Graphics.LEFT);
                g.drawString("www.examplesoft.example/eula.asp", xp, yp+ln*5, Graphics.TOP | Graphics.LEFT);
                   g.setColor(0, 0, 0);
                g.drawString("按遊戲鍵", 90,  149, Graphics.TOP | Graphics.LEFT);
                }

        }

        /**
         * Shows the stored name and score, or a no-record message when rname is null. keyPressed
         * reloads the records through gdm just before switching here.
         */
        private void DrawHighScore(Graphics g) {
              DrawBGS(g);

    		int xp=50,yp=17;
    		int yp1=xp+yp+yp;
                 g.setColor(175,39,202);
            
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                g.drawString("高分", 60, 10, Graphics.TOP | Graphics.LEFT);
            if(rname==null)
            {
            g.drawString("無記錄", 20, 50, Graphics.TOP | Graphics.LEFT);
            }
            else
            {
    		g.drawString("名字 :"+rname, 20, 50, Graphics.TOP | Graphics.LEFT);
    		g.drawString("得分:"+rscore, 20, 70, Graphics.TOP | Graphics.LEFT);
                }
                g.setColor(0, 0, 0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));

                g.drawString("按遊戲鍵", 90,  150, Graphics.TOP | Graphics.LEFT);
            	return;
        }
        		
    		/**
    		 * Chooses the gun sprite by mDirection, using a horizontal offset tuned per image, and
    		 * lifts it so it overlaps the body top by 4 px. The body is drawn after the gun so it
    		 * covers the barrel's base. A direction outside 1 to 5 draws no gun.
    		 */
    		private void DrawTank(Graphics g) {
				g.setColor(102, 102, 102);

				// Draw Gun
                        int off = 4;
                        switch (mDirection)
                        {
                          case 1:
    				  g.drawImage(gunImgs[0], mGunX-3-(gunImgs[0].getWidth()/2), mGunY-(gunImgs[0].getHeight())+off, Graphics.TOP | Graphics.LEFT);
                    			break;
                          case 2:
    			  g.drawImage(gunImgs[1], mGunX-5-(gunImgs[1].getWidth()/4), mGunY-(gunImgs[1].getHeight())+off, Graphics.TOP | Graphics.LEFT);
    			break;
    		  case 3:
    				g.drawImage(gunImgs[2], mGunX-(gunImgs[2].getWidth()/2), mGunY-(gunImgs[2].getHeight())+off, Graphics.TOP | Graphics.LEFT);
    			break;
    		  case 4:
    				g.drawImage(gunImgs[3], mGunX+(gunImgs[3].getWidth()/4-7), mGunY-(gunImgs[3].getHeight())+off, Graphics.TOP | Graphics.LEFT);
    			break;
    		  case 5:
    				g.drawImage(gunImgs[4], mGunX+(gunImgs[4].getWidth()/4)-7, mGunY-(gunImgs[4].getHeight())+off, Graphics.TOP | Graphics.LEFT);
    			break;
    			
    	    	  }

				// Draw Body
				g.drawImage(tankImg, mGunX-tankWidth/2, mGunY, Graphics.TOP | Graphics.LEFT);

		}

           /**
            * When the canvas is hidden, play goes to the pause menu so the game can be resumed.
            * Any other state goes to the main menu.
            */
           public void hideNotify()
        {
                if(gameState == 4) gameState = 25;
                else
                                    gameState = 1;
     }


    /**
     * The whole handler runs only when temk is 0, so held keys act once. It first handles
     * navigation for the current state, then the soft and exit keys, then fire-key actions, and
     * finally play-only cleanup and forwarding to name entry.
     */
    protected void keyPressed ( int iKeyCode )
        {

        		if(temk==0){temk=1;
        		if ( gameState == 4 ) {
        			if ( mStatus == 2 ||( mStatus==4 && keyboardmode==false)) {
        				// Each turn key sets a one-step flag and clears the move flags. handleGun
        				// applies a single turn per press, on its next call.
        				if ( iKeyCode == upKey || iKeyCode == Canvas.KEY_NUM1)
        				{
                        	mMoveRight = false;
                        	mMoveLeft = false;
                                mTurningRight = false;
                                mTurningLeft = true;
        				}
        				else if ( iKeyCode == downKey || iKeyCode == Canvas.KEY_NUM3)
                        {
                        	mMoveRight = false;
                        	mMoveLeft = false;
                        	mTurningLeft = false;
                        	mTurningRight = true;                        		
                         }
      		        	else if ( iKeyCode == leftKey || iKeyCode == KEY_NUM4 )
            			{
            					// Move Left
                                mTurningLeft = false;
                        	mTurningRight = false;
                        	mMoveRight = false;
                        	mMoveLeft = true;
            			}
            			else if ( iKeyCode == rightKey || iKeyCode == KEY_NUM6 )
            			{
            				// Move Right
                                    mTurningLeft = false;
                            mTurningRight = false;
                            mMoveLeft = false;
                            mMoveRight = true;
            						
        	         	    }
                        	 else if ((iKeyCode == fireKey) || (iKeyCode == KEY_NUM5 ))
                     		{
                                mMoveRight = false;
                            mMoveLeft = false;

                            mTurningRight = false;
                            mTurningLeft = false;
                     			// The early return skips the soft-key, exit and fire-menu code
                     			// below for this press.
                     			mShooting = true;
                     			return;
                     		}
                    	    else if ( iKeyCode == KEY_NUM2 )
                      		{
                    	    	
                                mMoveRight = false;
                            mMoveLeft = false;
                            
                            mTurningRight = false;
                            mTurningLeft = false;
                                mShooting = false;
                                // Snaps the gun straight up and cancels any movement or pending
                                // shot.
                                mDirection = 3;
                      		}
                    	    
      				}
                            else if ( mStatus == 0 && ( iKeyCode == fireKey ))
                                {
        					// player Start the Game
        		  			newGame();
        		  			newWave();
				    		newLevel();
        				}
        			}
        			else if ( gameState==1) {
                               if(iKeyCode == upKey){
                                   tempCheat = "";
                                   // Wraps the selection. For example, up at row 0 goes to row 6
                                   // and down at row 6 goes to row 0. Any navigation also clears
                                   // the partly entered cheat code.
                                   if(selRectPos >0)
                                   selRectPos--;
                                   else
                                       selRectPos = (TOTAL_MENU_ITEM);
                               }
                               else if(iKeyCode == downKey){
                                   tempCheat = "";
                                   if(selRectPos < (TOTAL_MENU_ITEM))
                                   selRectPos++;
                                   else
                                       selRectPos = 0;
                               }else if(iKeyCode >= KEY_NUM0 && iKeyCode <=KEY_NUM9){
                                 tempCheat+=iKeyCode;
                                 // Checked only at exactly 20 characters. The buffer is then
                                 // emptied whether or not it matched.
                                 if(tempCheat.length() == 20){
                                  System.out.println("Cheat"+tempCheat);
                                  if(tempCheat.equals(cheatFire)){
                                      ischeatFire = true;
                                      System.out.println("Fire Cheat :"+tempCheat);
                                  }
                                  else if(tempCheat.equals(cheatHealth))
                                      ischeatHealth = true;

                                  tempCheat = "";
                                }
                            }
                           }else if(gameState == 1001){
                                // Navigation for the sound menu's three rows, wrapping from 0 to 2
                                // and back.
                                if(iKeyCode == upKey){
                                   if(selRectPos >0)
                                   selRectPos--;
                                   else
                                       selRectPos = 2;
                               }
                               else if(iKeyCode == downKey){
                                   if(selRectPos < 2)
                                   selRectPos++;
                                   else
                                       selRectPos = 0;
                               }
                           }
                           else if(gameState == 25){
                               // Navigation for the pause menu's eight rows, wrapping from 0 to 7
                               // and back.
                               if(iKeyCode == upKey){
                                   if(selRectPos >0)
                                   selRectPos--;
                                   else
                                       selRectPos = 7;
                               }
                               else if(iKeyCode == downKey){
                                   if(selRectPos < 7)
                                   selRectPos++;
                                   else
                                       selRectPos = 0;
                               }
                           }


                       // Key codes -6 and -7 open the pause menu from play and the main menu from
                       // any state except the pause menu. Key code -11 exits the MIDlet.
                       if(iKeyCode == -6||iKeyCode==-7 ){


                         if(gameState == 4){
                            gameState = 25;
                        }
                         else if(gameState != 25) gameState = 1;

                       }
                         if(iKeyCode == -11) parent.exitMIDlet();


          if (iKeyCode == fireKey)
          {
              // Fire on the title, controls or high-score screen stops sound and goes back to
              // whichever menu is active, using menupaused.
              if(gameState==0 || gameState==3 || gameState== 5){
            	  gamesnds.stopSounds();
            	  if(!menupaused) gameState = 1;
            	  else gameState = 25;
            }
            else if(gameState==2){

                if(helppage==0) helppage=1;
                else if(helppage==1) {
                    helppage=0;
                    if(!menupaused) gameState = 1;
                   else gameState = 25;

                }

            }
                else if(gameState==88){
                    if(cpage==0) cpage++;
                    else{
                    cpage = 0;
                    if(!menupaused) gameState = 1;
                    else gameState = 25;
                    }

                }
                  else if(gameState==1)
                  {
                    // Main menu actions by row: 0 new game, 1 help, 2 controls, 3 high score, 4
                    // sound settings, 5 about, 6 exit. Starting a game runs init, newGame, newWave
                    // and newLevel in that order, so newLevel can raise the defaults newWave just
                    // set.
                    switch (selRectPos) {
                             case 0:
                        init();
                            		newGame();
    					newWave();
                                    newLevel();
                                     System.gc();
                                     gameState = 4;
                                     menupaused = false;
                                     if(sndEnable){
                                        gamesnds.stopSounds();
                                        gamesnds.playBomb();
                                    }

                            break;
                            case 1:
                                helppage=0;
                            gameState = 2;
                            break;
                            case 6:
                            	parent.exitMIDlet();
          				
                            break;
                            case 2:

                    gameState = 3;
                            break;
                            case 3:
                            gdm.GetRecords();

                            gameState = 5;
                            if(sndEnable){
                            gamesnds.stopSounds();
                        gamesnds. playHall( );
                                }
                            break;
                            case 4:

                                // The sound menu opens with the current setting highlighted: row 0
                                // if sound is on, row 1 if it is off.
                                if(sndEnable) selRectPos = 0;
                                else selRectPos = 1;
                        gameState = 1001;
                            break;

                            case 5:

                                gameState = 88;

         				break;


                        }

            }
              else if(gameState==25)
                  {
                      // Set before the switch so that help, controls, high score, about and sound
                      // return here. Resuming or starting a new game clears it again.
                      menupaused = true;
                    // Pause menu rows: 0 resume, 1 new game, 2 help, 3 controls, 4 high score, 5
                    // sound settings, 6 about, 7 exit. This order differs from the main menu
                    // because resume takes row 0.
                    switch (selRectPos) {
                             case 1:
                        init();
                            		newGame();
    					newWave();
                                    newLevel();
                                     System.gc();
                                     gameState = 4;
                                     menupaused = false;
                                     
                                     if(sndEnable){
                                        gamesnds.stopSounds();
                                        gamesnds.playBomb();
                                    }

                            break;
                            case 0:
                            // Resuming keeps all play state as it was and ends the pause. Only the
                            // sound is stopped.
                            gameState = 4;
                            menupaused = false;
                            if(sndEnable){
                                gamesnds.stopSounds();
                                    }
                            break;
                            case 4:
                                gdm.GetRecords();

                                gameState = 5;
                                 if(sndEnable){
                                gamesnds.stopSounds();
                        gamesnds. playHall( );
                                }
                            break;

                            case 2:
                                helppage=0;
                            gameState = 2;
                            break;

                            case 3:
                            gameState = 3;
                            break;

                            case 6:

                                gameState = 88;

         				break;
                                case 5:

                            if(sndEnable) selRectPos = 0;
                                else selRectPos = 1;
                        gameState = 1001;
                                break;
                                case 7:
                            	parent.exitMIDlet();

                        break;


                        }

            }
                  else if(gameState==1001){
                      // Row 0 or 1 saves the choice and updates sndEnable immediately. Row 2
                      // leaves, highlighting the settings row of the menu it returns to: row 4 in
                      // the main menu or row 5 in the pause menu.
                      switch (selRectPos) {
                           case 0:
                            gdm.saveSettings(1);
                            sndEnable = true;

                            break;
                            case 1:
                                gdm.saveSettings(0);
                            sndEnable = false;
                            break;
                        case 2:
                            if(menupaused == false)
                              {
                             selRectPos = 4;
                             gameState=1;
                              }
                        else{
                            selRectPos = 5;
                                gameState=25;
                        }

                        break;
                      }

                  }

                }

          	if(gameState == 4){
          		// The fire key reaches this line in play only when the branch above did not
          		// return, such as in status 4 during name entry. It cancels any pending shot.
          		if((mStatus==2 || mStatus ==4) && (iKeyCode == fireKey || iKeyCode == KEY_NUM5 )){
          		  mShooting = false;

          		}
       	    if(keyboardmode==true){
          		          // During name entry, every key goes to gdm and the canvas repaints at
          		          // once, so typed characters appear without waiting for the timer.
          		          gdm.HandleKeyInput(iKeyCode);
                        repaint();
                        serviceRepaints();
                    }

       	        }
          	}

     }
    

    protected void keyReleased(int iKeyCode)
    {
        // Releasing any key reopens keyPressed. Movement flags are left as they are.
        if(temk==1){temk=0;}
    }

    /**
     * Clears every pending input flag. newLevel and startAfterExploding call it, so no movement or
     * shot carries over into a new level or the summary.
     */
    public void resetMovement()
      {
              mShooting = false;
              mTurningRight = false;
              mTurningLeft = false;
              mMoveRight = false;
              mMoveLeft = false;

          }
    
    /**
     * Applies at most one input per call, in priority order: turn left, turn right, move left,
     * move right. A shot can be added on top of that. It runs only in status 2 or 4, and firing
     * only in status 2, so in get-ready the tank can move and aim but not shoot.
     */
    private void handleGun () {
    	   	
    	if(mStatus == 2 || mStatus ==4){
    		// Check for Right Left
    		if ( mTurningLeft ) {
    			if ( mDirection > 1 )
    				mDirection = mDirection -1 ;
                		mTurningLeft = false;
    		}
    		else if ( mTurningRight ) {
    			if ( mDirection < 5 )
    				mDirection = mDirection+1 ;
                		mTurningRight = false;
    		}
    		else if ( mMoveLeft ) {
    			// The clamp keeps the tank centre at least tankWidth/2 from the left edge, and the
    			// right-hand branch does the same at the right edge. With tankWidth 30, for
    			// example, x = 16 steps to 11 and is set back to 15 on the next call.
    			if ( mGunX  > tankWidth/2 )
    				mGunX = mGunX -5 ;
    			else
    				mGunX = tankWidth/2;
    		}
    		else if ( mMoveRight ) {
    			if ( mGunX < getWidth()-tankWidth/2 )
    				mGunX = mGunX +5 ;
    			else
    				mGunX = this.getWidth()-this.tankWidth/2;                		
    		}

    		if ( mShooting && mStatus == 2 ) {

    				// With no shells left, the request stays set but nothing fires.
    				if ( mShells == 0 ) return;

    				// Fire

    				if ( mLastBullet >= mMaxBullets ) mLastBullet = 0;
                            // Each direction has its own muzzle offset from the tank centre, and
                            // its bullet gets the matching dirx and diry step.
                            switch (mDirection)
                            {
                               case 0:mBullets[mLastBullet].fire(mGunX-10+2, (mGunY-2), dirx[mDirection],diry[mDirection],mDirection);break;
                               case 1:mBullets[mLastBullet].fire(mGunX-10+2, (mGunY-13), dirx[mDirection],diry[mDirection],mDirection);break;	
                               case 2:mBullets[mLastBullet].fire(mGunX-10, (mGunY-15), dirx[mDirection],diry[mDirection],mDirection);break;
                               case 3:mBullets[mLastBullet].fire(mGunX-2, (mGunY-10), dirx[mDirection],diry[mDirection],mDirection);break;
                               case 4:mBullets[mLastBullet].fire(mGunX+10, (mGunY-15), dirx[mDirection],diry[mDirection],mDirection);break;
                               case 5:mBullets[mLastBullet].fire(mGunX+8, (mGunY-14), dirx[mDirection],diry[mDirection],mDirection);break;
                               case 6:mBullets[mLastBullet].fire(mGunX+10, (mGunY+2), dirx[mDirection],diry[mDirection],mDirection);break;
                            }

                            if(sndEnable){

                               gamesnds.stopSounds();
                            gamesnds.playShoot();
                            }
                            mShooting = false;
                            				
            				// The ring index advances after every shot. The cap is checked before
            				// the next shot, not here.
            				mLastBullet=mLastBullet+1;
                            if(ischeatFire == false)
            				mShells = mShells -1;
            				if ( mShells <= 0 ) {
            						mStatus = 1;//Out of shells, tank explodes
            					}
            			}
    		
    		
    		
    	}   	
    }

    
    		
            
    		/**
    		 * Starts the next pooled explosion at (X, Y). After 18 explosions, the oldest slot is
    		 * reused.
    		 */
    		void addExplosion( int X,int Y ) {
    			if ( mLastExplosion >= mMaxExplosions ) mLastExplosion = 0;
    			mExplosions[mLastExplosion].stationary(X,Y);
    			mLastExplosion++;
    		}

    		
    		  
    		/**
    		 * Clears the field for the next phase. It resets input, points the gun up, hides
    		 * bullets, bombs and explosions, stops the planes (and the helicopters from level 2
    		 * on), resets the status timer and removes all troopers. It is used after the tank
    		 * explodes and before each new level.
    		 */
    		void startAfterExploding () {
    			resetMovement();
    			mDirection = 3;

                    removeAllBullets();
    	    		removeAllBombs();
    	    		removeAllExplosions();
	    			
                    
                    for( int i = 0; i < MAX_PLANES; i++ ) 
            			planes[i].stop();
                    if (mLevel>1)
                    {
                    for( int i = 0; i < MAX_CHOPPERS; i++ ) 
            			choppers[i].stop();
                    }
    	    		mStatusTimer = 0;

    			mTroopers.removeAllElements();
    		}
        
    	 /**
    	  * Setting mStatus to 0 on each pooled explosion is how this class turns them off.
    	  */
    	 private void removeAllExplosions () {
    		 for(int i = 0; i < mMaxExplosions; i++)
    			 mExplosions[i].mStatus = 0;
    		 
    	 }

    	 
    	 /**
    	  * Sets the difficulty defaults that newLevel then raises. Calling it at levels 10 and 20
    	  * resets the difficulty curve part-way, and it also zeroes mWave, so the trooper quota
    	  * falls back to 10.
    	  */
    	 public void newWave () {
    		 
    		// Defaults
    			mMaxBombOnScreen = 5;
    			mMaxDelayBetweenBombs = 10;
    			mBombYSpeed = 5;
    			mNumBombsToBeDeployedAtATime = 1;
    			
    			mTrooperYSpeed = 3;
    			mMaxTroopersOnScreen = 5;
    			mMaxDelayBetweenTroopers = 20;
    			mDelayBetweenPlanes = 300;
    			mNumTroopersToBeDeployedAtATime = 1;
    			mWave = 0;
    		 
    		 
    	 }
    	 private void removeAllBullets () {

    			for(int i = 0; i < mMaxBullets; i++)
    	        		mBullets[i].hide();

    		}
		
		private  void removeAllBombs () {

                    for(int i = 0; i < mMaxBomb; i++)
                            mBombs[i].hide();

                }
    		
        
		
		
		/**
		 * Resets the per-game counters and the trooper image. Level is set to 0 so that the
		 * following newLevel call brings it to 1.
		 */
		public void newGame () {
			
			mLevel = 0;
			mWave = 0;
			mScore = 0;
			mHealth = 100;
			mShells = 50;
			
			paraDown = 0;
			planeDown = 0;
			chopperDown = 0;
			paraEscaped =	 5;
			
			Trooper.mTroopImage = trooperImgs[0];
		}
		
		/**
		 * Advances the level and derives its limits from mWave. For example, from a fresh game,
		 * level 1 gets mWave 1, a quota of 10, at most 5 troopers on screen, a spawn delay of 19
		 * and a fall speed of 4. Level 2 gets a quota of 20 and 6 on screen. From level 5 the
		 * quota stays at the cap of 50.
		 */
		public void newLevel() {
			paraDown = 0;
            planeDown  	  = 0;
			chopperDown  = 0;
			paraEscaped  = 5;
			
			mLevel++;
                        if(mLevel==1) mTroopers.setZigZag(false);
                        if(mLevel==4)   mNumTroopersToBeDeployedAtATime = 2;
                        if(mLevel>6)   mNumTroopersToBeDeployedAtATime = 1;

			if(mLevel>=13) mNumTroopersToBeDeployedAtATime = 2;
                        if(mLevel==20)   mNumTroopersToBeDeployedAtATime = 2;
			// Level 10 resets to the defaults, then fall speed 3 + 3, plus the general increment
			// below, gives 7, and troopers zigzag from here on.
			if(mLevel==10) {
			newWave();
                        mTrooperYSpeed+=3;
                        mTroopers.setZigZag(true);
                        Trooper.mTroopImage = trooperImgs[0];
                        }
                        if(mLevel==20) {
			newWave();
                        mTrooperYSpeed=5;
                        mTroopers.setZigZag(true);
			}

			
			mWave++;
                        ResetGun();
                        mDelayBetweenPlanes += 25;
                        if(mDelayBetweenPlanes>700) mDelayBetweenPlanes=700;

                        // More troopers
                        if(mWave%2==0)
                        {
                         mMaxTroopersOnScreen++;
                         if ( mMaxTroopersOnScreen > 15 )
                                 mMaxTroopersOnScreen = 15;
                         }

                        mMaxDelayBetweenTroopers--;
                        if ( mMaxDelayBetweenTroopers < 3 )   mMaxDelayBetweenTroopers = 3;
                        // Starting the counter at its maximum means the first trooper of the level
                        // spawns on the very first deploy call.
                        mDelayBetweenTroopers = mMaxDelayBetweenTroopers;


                        // more troops
			 mMaxTroopersOnThisLevel = mWave*10;
                         if ( mMaxTroopersOnThisLevel > 50 )
		        	 mMaxTroopersOnThisLevel = 50;
                         mNumTroopersKilled = 0;


			mTrooperYSpeed ++;
                        if ( mTrooperYSpeed > 10 )
		        	 mTrooperYSpeed = 10;


			mTroopers.clear();

			// Every level opens in get-ready, with the gun straight up and explosion slots reused
			// from 0.
			mStatus = 4;
			mStatusTimer = 0;
                        mDirection = 3 ;
                        resetMovement();
			mLastExplosion = 0;			
		}
		
	    

		/**
		 * Counts up each frame. Once the delay has passed and there is room on screen, it spawns
		 * up to mNumTroopersToBeDeployedAtATime troopers, but never beyond the level quota counted
		 * as killed plus on screen. Each spawns at the top with the current fall speed.
		 */
		private void deployTroopers () { 
			mDelayBetweenTroopers++;
			if ( mDelayBetweenTroopers > mMaxDelayBetweenTroopers && mTroopers.size() < mMaxTroopersOnScreen ) {
				mDelayBetweenTroopers = 0;
                                int live = (TrooperVector.mDeadTroopers+mTroopers.size()); // Killed or on Screen
                                for(int i=0;i<mNumTroopersToBeDeployedAtATime && live < mMaxTroopersOnThisLevel;i++,live++){
                                    // The unsigned shift makes the value non-negative, so the
                                    // modulo gives 0 to WIDTH-1. For example, 1000 % 176 = 120. A
                                    // result of 0 is moved inward by the chute width plus 25.
                                    int x = random.nextInt() >>> 1;
                                    x = x % WIDTH;
                                    if(x<=0) x = Trooper.mChuteWidth+25;
                                    if(x>=WIDTH) x = WIDTH -25;
                                    mTroopers.add(new Trooper(x,0,mTrooperYSpeed));
                                }
			}
		}


        /**
         * Draws the eight pause-menu rows, then repaints the selected row in light text over a
         * filled bar. Rows are 20 px apart, starting at y = 5 after the 25 px lift.
         */
        public void DrawSubMenu(Graphics g)
        {
            
           DrawBGS(g);
    		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                 int offy=25;
            g.setColor(175,39,202);
            g.drawString("    繼續", 25, 35-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString("    新遊戲", 25, 55-offy, Graphics.TOP | Graphics.LEFT);
    	    g.drawString("    幫助", 25, 75-offy, Graphics.TOP | Graphics.LEFT);

    	    g.drawString("    遊戲控制", 25, 95-offy, Graphics.TOP | Graphics.LEFT);
    	    g.drawString("    高分", 25, 115-offy, Graphics.TOP | Graphics.LEFT);
    	    g.drawString("    設定", 25, 135-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString("    關於", 25, 155-offy, Graphics.TOP | Graphics.LEFT);
    	    g.drawString("    退出", 25, 175-offy, Graphics.TOP | Graphics.LEFT);
    	    switch (selRectPos)
            {
    	    case 0:
    	    g.fillRoundRect(20,30-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    繼續", 25, 35-offy, Graphics.TOP | Graphics.LEFT);
            break;
    	    case 1:
    	    g.fillRoundRect(20,50-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    新遊戲", 25, 55-offy, Graphics.TOP | Graphics.LEFT);
            break;
            case 2:
    	    g.fillRoundRect(20,70-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    幫助", 25, 75-offy, Graphics.TOP | Graphics.LEFT);
            break;

            case 3:
    	    g.fillRoundRect(20,90-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    遊戲控制", 25, 95-offy, Graphics.TOP | Graphics.LEFT);
            break;
    	    case 4:
    	    g.fillRoundRect(20,110-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    高分", 25, 115-offy, Graphics.TOP | Graphics.LEFT);
            break;
    	    case 5:
    	    g.fillRoundRect(20,130-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    設定", 25, 135-offy, Graphics.TOP | Graphics.LEFT);
            break;
            case 6:
    	    g.fillRoundRect(20,150-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    關於", 25, 155-offy, Graphics.TOP | Graphics.LEFT);
            break;
            case 7:
    	    g.fillRoundRect(20,170-offy,136,18,5,5);
            g.setColor(255,255,204);
            g.drawString("    退出", 25, 175-offy, Graphics.TOP | Graphics.LEFT);
            break;

     }

    }

        /**
         * Marks the active sound setting with << and highlights the selected row, drawn in the
         * same way as the menus.
         */
        public void DrawSoundMenu(Graphics g){
            

            DrawBGS(g);
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                 int offy=25;
                g.setColor(175,39,202);
                 g.drawString("設定", 65,  20, Graphics.TOP | Graphics.LEFT);

                if(sndEnable)
                g.drawString("    打開音效 <<", 25,  65-offy, Graphics.TOP | Graphics.LEFT);
                else
                g.drawString("    打開音效 ", 25,  65-offy, Graphics.TOP | Graphics.LEFT);
                if(sndEnable==false)
    		g.drawString("    關閉音效 <<", 25,  85-offy, Graphics.TOP | Graphics.LEFT);
                else
                g.drawString("    關閉音效 ", 25,  85-offy, Graphics.TOP | Graphics.LEFT);
                g.drawString("    菜單", 25,  105-offy, Graphics.TOP | Graphics.LEFT);
    		switch(selRectPos)
                {
                case 0:{
                    g.fillRoundRect(20,60-offy,136,18,5,5);
                    g.setColor(255,255,204);
                    	if(sndEnable)
                           g.drawString("    打開音效 <<", 25,  65-offy, Graphics.TOP | Graphics.LEFT);
                        else
                           g.drawString("    打開音效 ", 25,  65-offy, Graphics.TOP | Graphics.LEFT);
                   }break;
                case 1:{
                		g.fillRoundRect(20,80-offy,136,18,5,5);
                		g.setColor(255,255,204);
                		if(sndEnable==false)
                		g.drawString("    關閉音效 <<", 25,  85-offy, Graphics.TOP | Graphics.LEFT);
                		else
                		g.drawString("    關閉音效 ", 25,  85-offy, Graphics.TOP | Graphics.LEFT);
                }break;
                case 2:{
                    g.fillRoundRect(20,100-offy,136,18,5,5);
                            g.setColor(255,255,204);
                            g.drawString("    菜單", 25,  105-offy, Graphics.TOP | Graphics.LEFT);
                	}break;
                }

                 g.setColor(0, 0, 0);
                g.drawString("按遊戲鍵" , 90,  149, Graphics.TOP | Graphics.LEFT);


		}

        /**
         * Shows one of two help pages, chosen by helppage, with a prompt to press the game key.
         */
        private void DrawGamePlay(Graphics g) {
               DrawBGS(g);
           
          g.setColor(175,39,202);
         g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
         g.drawString("幫助", 75, 10, Graphics.TOP | Graphics.LEFT);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
         
         int ln=13;
            int xp=25,yp=25;
            if(helppage==0) 	{
            	
         g.drawString("你是坦克部隊的指", xp, yp+ln*0, Graphics.TOP | Graphics.LEFT);
         g.drawString("揮官，在敵人的空", xp, yp+ln*1, Graphics.TOP | Graphics.LEFT);
         g.drawString("襲後成爲唯一的幸", xp, yp+ln*2, Graphics.TOP | Graphics.LEFT);
         g.drawString("存者。你孤身呆在", xp, yp+ln*3, Graphics.TOP | Graphics.LEFT);
         g.drawString("敵後，上級命令你", xp, yp+ln*4, Graphics.TOP | Graphics.LEFT);
         g.drawString("無論如何必須等到", xp, yp+ln*5, Graphics.TOP | Graphics.LEFT);
         g.drawString("救援部隊前來支", xp, yp+ln*6, Graphics.TOP | Graphics.LEFT);
         g.drawString("援！你已別無選擇", xp, yp+ln*7, Graphics.TOP | Graphics.LEFT);
         g.drawString("，進攻才是最好的", xp, yp+ln*8, Graphics.TOP | Graphics.LEFT);
         g.drawString("防衛。", xp, yp+ln*9, Graphics.TOP | Graphics.LEFT);
         g.setColor(0, 0, 0);
         g.drawString("按遊戲鍵", 90,  149, Graphics.TOP | Graphics.LEFT);
         }
         else 	{
          g.drawString("你必須不斷機動靈", xp, yp+ln*0, Graphics.TOP | Graphics.LEFT);
         g.drawString("活地移動以躲避攻", xp, yp+ln*1, Graphics.TOP | Graphics.LEFT);
         g.drawString("擊，要用坦克炮", xp, yp+ln*2, Graphics.TOP | Graphics.LEFT);
         g.drawString("射擊敵人的飛機和", xp, yp+ln*3, Graphics.TOP | Graphics.LEFT);
         g.drawString("空降兵。現在就開", xp, yp+ln*4, Graphics.TOP | Graphics.LEFT);
         g.drawString("始進攻吧。", xp, yp+ln*5, Graphics.TOP | Graphics.LEFT);
         
         g.setColor(0, 0, 0);
         g.drawString("按遊戲鍵", 90,  149, Graphics.TOP | Graphics.LEFT);
         
         }
    }

        /**
         * Lists the number-key controls, one per line, 15 px apart.
         */
        private void DrawControls(Graphics g){

           DrawBGS(g);
            int offy=40;
            int xp=25,yp1=10,yp2=10;
             g.setColor(175,39,202);
             g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
             g.drawString("遊戲控制" , 50, 10, Graphics.TOP | Graphics.LEFT);
             g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
             g.drawString("數字鍵" , xp-yp1, 65-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString("數字鍵 1", xp-yp1,  80-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString(": 炮筒左移", 60+yp2,  80-offy, Graphics.TOP | Graphics.LEFT);

            g.drawString("數字鍵 3", xp-yp1,  95-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString(": 炮筒右移", 60+yp2,  95-offy, Graphics.TOP | Graphics.LEFT);

            g.drawString("數字鍵 4", xp-yp1,	110-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString(": 坦克左移", 60+yp2,  110-offy, Graphics.TOP | Graphics.LEFT);

            g.drawString("數字鍵 6", xp-yp1,	 125-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString(": 坦克右移", 60+yp2,  125-offy, Graphics.TOP | Graphics.LEFT);

            g.drawString("數字鍵 5", xp-yp1,  140-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString(": 射擊", 60+yp2,  140-offy, Graphics.TOP | Graphics.LEFT);

            g.drawString("數字鍵 2", xp-yp1,	155-offy, Graphics.TOP | Graphics.LEFT);
            g.drawString(": 炮筒垂直向上", 60+yp2,  155-offy, Graphics.TOP | Graphics.LEFT);

                g.setColor(0, 0, 0);
                g.drawString("按遊戲鍵", 90,  150, Graphics.TOP | Graphics.LEFT);

        }

        /**
         * Every menu and info screen starts with this: a full-screen fill, a 166 x 159 panel, and
         * the menu-title image placed 3 px above the bottom.
         */
        public void DrawBGS(Graphics g)
        {
            g.setColor(129, 183, 244);

            g.fillRect(0, 0, WIDTH, HEIGHT);
            
            g.setColor(255,255,204);
            g.fillRect(5,3,166,159);
            g.drawImage(inside, 5, HEIGHT-inside.getHeight()-3, Graphics.TOP | Graphics.LEFT);

        }
	
        /**
         * Draws the seven main-menu rows 20 px apart, starting at y = 15, then redraws the
         * selected row in light text over a bar drawn 5 px above its text.
         */
        public void drawMenu(Graphics g)
        {
            DrawBGS(g);
   			
                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
    		 g.setColor(0, 102, 204);
    		g.setColor(175,39,202);
                int offy=50;
    		g.drawString("    新遊戲", 25,  65-offy, Graphics.TOP | Graphics.LEFT);
    		g.drawString("    幫助", 25,  85-offy, Graphics.TOP | Graphics.LEFT);
    		g.drawString("    遊戲控制", 25,  105-offy, Graphics.TOP | Graphics.LEFT);
                g.drawString("    高分", 25,  125-offy, Graphics.TOP | Graphics.LEFT);
                g.drawString("    設定", 25,  145-offy, Graphics.TOP | Graphics.LEFT);
	    	g.drawString("    關於", 25,  165-offy, Graphics.TOP | Graphics.LEFT);
                g.drawString("    退出",25,185-offy, Graphics.TOP | Graphics.LEFT);
               
                switch (selRectPos)
                {
                    case 0:
                         g.fillRoundRect(20,60-offy,136,18,5,5);
                        g.setColor(255,255,204);
                        g.drawString("    新遊戲", 25,  65-offy, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 1:
                         g.fillRoundRect(20,80-offy,136,18,5,5);
                        g.setColor(255,255,204);
                        g.drawString("    幫助", 25,  85-offy, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 2:
                            g.fillRoundRect(20,100-offy,136,18,5,5);
                            g.setColor(255,255,204);
                            g.drawString("    遊戲控制", 25,  105-offy, Graphics.TOP | Graphics.LEFT);
                            break;
                    case 3:
                            g.fillRoundRect(20,120-offy,136,18,5,5);
                            g.setColor(255,255,204);
                            g.drawString("    高分", 25,  125-offy, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 4:
                         g.fillRoundRect(20,140-offy,136,18,5,5);
                            g.setColor(255,255,204);
                            g.drawString("    設定", 25,  145-offy, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 5:
                            g.fillRoundRect(20,160-offy,136,18,5,5);
                            g.setColor(255,255,204);
                            g.drawString("    關於", 25,  165-offy, Graphics.TOP | Graphics.LEFT);
                        break;
                    case 6:
                        g.fillRoundRect(20,180-offy,136,18,5,5);
                            g.setColor(255,255,204);
                            g.drawString("    退出", 25,  185-offy, Graphics.TOP | Graphics.LEFT);
                }

   	}
        

       /**
        * Drives the game every 200 ms on the Timer's thread. It holds the canvas it was created
        * with.
        */
       static class GameTimer extends TimerTask
       {
            private final GameCanvas owner;

            public GameTimer(GameCanvas canvas)
            {
                owner = canvas;
            }
            
            public final void run()
            {
            	 // While the logo canvas exists, a tick only checks whether the logo's flags, its
            	 // animation and media loading are all done before showing this canvas.
            	 if(owner.parent.lg!=null)
            	    {
            		   // switch from the logo screen once loading and its animation are done
            		   if ((owner.parent.lg.flag && owner.parent.lg.animEnd) && GameCanvas.medialoaded== true && LogoCanvas.logoAniDone){
            	     gameState = 0;

            	     owner.parent.display.setCurrent(owner);
            	     // Clearing lg sends all later ticks to the else branch, so the switch happens
            	     // only once.
            	     owner.parent.lg = null;
                         gameState =0;
            	 }
            		   
            	    }
            	else if (gameState == 4){
            		// In play, movement and shooting advance once per tick. Holding a move key
            		// therefore moves the tank 5 px every 200 ms, whatever the paint rate.
            		owner.handleGun();
            		
            	}
            	
                // Every tick requests a repaint and waits for it to finish, so the paint logic in
                // the title and play states runs at about the timer rate.
                owner.repaint();
        		owner.serviceRepaints();
            	}
            }

}

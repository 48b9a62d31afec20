/*
 * Runs one enemy aircraft that flies horizontally across the screen, can drop a single bomb from
 * level 2 onward, and plays an explosion when a bullet hits it. Each frame the canvas calls
 * update() to move the plane and draw() to render it. draw() also moves the bomb, tests the bomb
 * against the gun, and steps the explosion; when the explosion ends it calls init() to respawn the
 * plane. A dir below zero means the plane enters from the left, otherwise from the right. ID picks
 * the altitude, image flipping and reward. Score, shells, health and the gun position are shared
 * static GameCanvas fields.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Plane{
	public int PWIDTH, PHEIGHT;
	public int width, height;
	private GameCanvas parent;
	public int x, y;
	public int dir;
	boolean bombDrop=true;
	int expCtr=0;
	// 1 = flying, 2 = exploding
	public int state=1;
	public int speed=10;
	public int bombX, bombY;
	private Image image;
	public int ID;
	Random rnd;
	int bheight=5;
	int bwidth=5;
	private int frame=0;

	/**
	 * Canvas and image sizes are copied before init(), which positions the plane from PWIDTH and
	 * PHEIGHT; the bomb starts parked at -999, off-screen.
	 */
	public Plane(GameCanvas parent, Image img, int direction, int id)
	{
		this.parent=parent;
		rnd=new Random();
		PWIDTH=this.parent.WIDTH;
		PHEIGHT=this.parent.HEIGHT;
		dir=direction;
		ID=id;
		image=img;
		width=image.getWidth();
		height=image.getHeight();
		init();

		bheight=this.parent.missImg.getHeight();
		bwidth=this.parent.missImg.getWidth();
		bombX=-999;
		bombY=-999;
	}

	public void init()
	{
		// The plane starts 130 px beyond the edge it enters from. On a 208 px tall canvas, ID 1
		// flies at y=26 from the left or y=20 from the right.
		if (ID==1)
		{
			if (dir<0)//left to right
			{
				int X = (rnd.nextInt() >>> 1) %5;
				if(X<0)
					X*=(-1);
				x=-130;
				y=PHEIGHT/8;
			}
			else //right to left
			{
				int X = (rnd.nextInt() >>> 1) %5;
				if(X<0)
					X*=(-1);
				x=PWIDTH+130;
				y=PHEIGHT/10;
			}

		}
		else
		{
			if (dir<0)//left to right
			{
				int X = (rnd.nextInt() >>> 1) %5;
				if(X<0)
					X*=(-1);
				x=-130;
				y=PHEIGHT/5;
			}
			else //right to left
			{
				int X = (rnd.nextInt() >>> 1) %2;
				if(X<0)
					X*=(-1);
				x=PWIDTH+130;
				y=PHEIGHT/7;
			}
		}

		if (parent.mLevel>1)
			bombDrop=true;
		else
			bombDrop=false;

		state=1;
		// nextInt()>>1 can be negative and % keeps the sign, so Y is folded to 0..4 and speed is
		// mTrooperYSpeed plus 0..4.
		int Y = (rnd.nextInt() >> 1) %5;
		if(Y<0)
			Y*=(-1);
		speed=GameCanvas.mTrooperYSpeed + Y;

	}

	public void draw(Graphics g)
	{
		if (state==1)
		{
			if (dir<0)//left to right
			{
				g.drawImage(image, x, y, g.TOP | g.LEFT);
			}
			else if (dir>=0)//right to left
			{
				if (ID==1)
				{
					// Only ID 1 is mirrored when flying right to left; ID 0 uses its image as is.
					DirectUtils.getDirectGraphics(g).drawImage(image, x, y, g.TOP | g.LEFT,DirectGraphics.FLIP_HORIZONTAL);
				}
				if (ID==0)
				{
					g.drawImage(image, x, y, g.TOP | g.LEFT);
				}

			}
			if (parent.mLevel>1)
			{
				// Y is 0..9 and only 6..9 pass Y>5, so once the plane is 40 px into the screen a
				// bomb is released on about 4 of every 10 frames.
				int Y = (rnd.nextInt() >> 1) %10;
				if(Y<0)
					Y*=(-1);

				{
					if (bombDrop)
					{
						if (dir<0) //left to right
						{
							if (x>=40 && Y>5)
							{
								bombX=x-width/2;
								bombY=y+height;
								bombDrop=false;
							}
						}
						else
						{
							if (x<parent.WIDTH-40 && Y>5)
							{
								bombX=x+width/2;
								bombY=y+height;
								bombDrop=false;
							}
						}
					}
					else
					{
						// The bomb falls only when draw() runs, by mTrooperYSpeed pixels per call.
						bombY+=GameCanvas.mTrooperYSpeed;
						g.setColor(255,0,0);
						g.drawImage(parent.missImg, bombX, bombY, g.TOP | g.LEFT);
						//check collision with gun
						if (bombY>parent.HEIGHT)
						{
							bombY=-9999;
							bombX=-999;
							bombDrop=true;
						}
						// The gun's hit box spans 23 px either side of mGunX and 20 px below
						// mGunY; damage applies only while mStatus is neither 0 nor 1.
						if (bombX>GameCanvas.mGunX-23 && bombX<GameCanvas.mGunX+23 && bombY>GameCanvas.mGunY && bombY<GameCanvas.mGunY+20)
						if ((parent.mStatus!=1)&&(parent.mStatus!=0))
						{
							//gun is destroyed
							for (int i = 0;  i < parent.mMaxExplosions;  i++)
							{
								parent.mExplosions[i].fire(GameCanvas.mGunX, GameCanvas.mGunY, -i * 10);
							}
							if(!parent.ischeatHealth)
								GameCanvas.mHealth-=5;
							bombY=-9999;
							bombX=-999;
							bombDrop=true;
							// Health is clamped at 0 and mStatus set to 1, the same value that
							// blocks further gun damage above.
							if (GameCanvas.mHealth<=0)
							{
								GameCanvas.mHealth =0;
								parent.mStatus = 1;
							}
							return;

						}
					}
				}

			}
		}
		else if (state==2)
		{
			DirectGraphics dg = DirectUtils.getDirectGraphics(g);
			if (dir<0)//left to right
			{
				g.drawImage(image, x, y, g.TOP | g.LEFT);
			}
			else if (dir>=0)//right to left
			{
				dg.drawImage(image, x, y, g.TOP | g.LEFT,DirectGraphics.FLIP_HORIZONTAL);
			}
			// The explosion frame is drawn 3 px above the plane, advancing one frame per draw().
			// After MAX_EXP_IMGS frames, init() returns the plane to state 1.
			g.drawImage(parent.expImgs[expCtr], x, y-3, g.TOP | g.LEFT);
			expCtr++;
			if (expCtr>GameCanvas.MAX_EXP_IMGS-1)
			{
				expCtr=0;
				init();
			}
		}


	}

	public void update()
	{
		if (state==1)
		{
			// X, in 0..WIDTH-1, randomises how far off-screen the plane reappears. Leftward entry
			// restarts at -(110+X); rightward entry restarts at PWIDTH+100+2X.
			int X = (rnd.nextInt() >>> 1) %parent.WIDTH;
			if(X<0)
				X*=(-1);

			if (dir<0)//left to right
			{
				x+=speed;
				if (x>=PWIDTH+30)
				{
					x=-(110+X);
					int Y = (rnd.nextInt() >> 1) %5;
					if(Y<0)
						Y*=(-1);
					speed=GameCanvas.mTrooperYSpeed + Y;
				}
			}
			else //right to left
			{
				x-=speed;
				if (x<=-width+10)
				{
					x=PWIDTH+100+2*X;
					int Y = (rnd.nextInt() >> 1) %5;
					if(Y<0)
						Y*=(-1);
					speed=GameCanvas.mTrooperYSpeed + Y;
				}
			}
		}
	}

	public void stop()
	{
		// Parks the plane 180 px off-screen and disarms the bomb; the side depends only on the
		// sign of dir.
		if (dir>0)
		{
			x=-180;
			y=PHEIGHT/10;
		}
		else
		{
			x=PWIDTH+180;
			y=PHEIGHT/12;
		}

		bombDrop=false;
		bombX=-999;
		bombY=-999;
	}

	public void checkBulletHits(Bullet[] b, int no)
	{
		for (int i=0; i<no; i++)
		{
			// Only active bullets are tested; a hit bullet is moved to -999 and hidden so it
			// cannot score again.
			if(b[i].mStatus == 1)
				if( checkCollision( b[i].mXPos , b[i].mYPos ) )
				{
					b[i].mXPos = -999;
					b[i].mYPos = -999;
					b[i].hide();
				}
		}
	}

	public boolean checkCollision(int xPos, int yPos)
	{
		// Bounds are strict, so a point on the edge misses. Setting state 2 makes later bullets
		// fail this test. ID 0 gives +2 score and shells; ID 1 gives +3.
		if(state == 1 && yPos < y+height && yPos>y && xPos>x && xPos<x+width)
		{
			state=2;
			if(GameCanvas.sndEnable ==true)
			{
				parent.gamesnds.stopSounds();
				parent.gamesnds.playBomb();
			}
			if(ID==0)
			{

				GameCanvas.mScore+=2;
				GameCanvas.mShells+=2;
				parent.chopperDown++;

			}
			else if(ID==1)
			{
				GameCanvas.mScore+=3;
				GameCanvas.mShells+=3;
				parent.planeDown++;
			}
			return true;
		}
		else if (parent.mLevel>1 && state==1 && yPos < bombY+bheight && yPos>bombY && xPos>bombX && xPos<bombX+bwidth)
		{
			parent.addExplosion(bombX+width/2, bombY+height/2);
			parent.addExplosion(bombX+width/2, bombY+height/2-5);
			bombX=-999;
			bombY=-999;
			bombDrop=true;
		}
		return false;
	}
}

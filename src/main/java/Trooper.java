import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A paratrooper that drops by chute, can be shot or lose its chute, and at ground level costs
 * health.
 */
class Trooper
{
	//coordinates at which the chute string is
	int 	mXChutePos;
	int 	mYChutePos;

	int 	mXTroopPos;
	int 	mYTroopPos;

	int 	mYSpeed = 5;
	/**
	 * The sign gives the walking direction; it flips when the trooper turns away from the gun.
	 */
	int 	mXSpeed ;		// negative for left positive for right
	int 	mZigZagSpeed = 2;
	static int mAbsoluteXSpeed ; // always positive
	static int mAbsoluteZigZagSpeed = 2;
	// 0 = shot, 1 = landing, 2 = chute shot (falling), 3 = walking to gun, 4 = leaving after hitting gun, 5 = lying on ground
	int				mStatus;
	int				mStatusTimer;

	static Image	mTroopImage;
	static Image	mTroopDeadImage;
	static Image	mChuteImage;
	static int		mChuteWidth;
	static int		mChuteHeight;
	static int		mTroopWidth;
	static int		mTroopHeight;

	static int		mGameAreaWidth;
	static int		mGameAreaHeight;

	static int		mTroopAtGunPos;

	static TrooperVector mTrooperVector;
	static int		mChuteXOffset;
	static boolean  mZigZag;

	static GameCanvas mGame;




	/**
	 * Builds a trooper at the origin already marked shot, so it is never drawn as landing.
	 */
	Trooper()
	{
		land(0, 0, 0);
		mStatus = 0;
	}

	/**
	 * Uses the zig-zag variant whenever the shared mZigZag flag is set.
	 */
	Trooper(int xPos, int yPos, int yspeed)
	{
		if (mZigZag == true)
		{
			landZigZag( xPos, yPos, yspeed);
		}
		else
		{
			land( xPos, yPos, yspeed);
		}
	}


	/**
	 * images[1] is not read. mTroopAtGunPos captures the gun x only here and is refreshed on each
	 * move in states 3 to 5.
	 */
	static void setup(Image images[], GameCanvas parent, TrooperVector trv)
	{
		//images[0] is the trooper, images[2] the dead trooper, images[3] the chute

		mGame = parent;
		mTroopImage = images[0];
		mTroopDeadImage = images[2];
		mChuteImage = images[3];
		mTrooperVector = trv;

		mChuteHeight = images[3].getHeight();
		mChuteWidth  = images[3].getWidth();
		mTroopHeight = mTroopImage.getHeight();
		mTroopWidth  = mTroopImage.getWidth();

		mGameAreaWidth = parent.WIDTH;
		// The bottom 30 pixels are kept out of the play area; reaching this line counts as
		// landing.
		mGameAreaHeight = parent.HEIGHT-30;

		mAbsoluteXSpeed = 5;

		mTroopAtGunPos = GameCanvas.mGunX;
	}


	//Parachute position corresponds to the top left
	void land(int xPos, int yPos, int speed)
	{
		// The x argument is the trooper's left edge, and the chute is shifted left by
		// mChuteXOffset.
		mXChutePos		= xPos - mChuteXOffset;
		mXTroopPos 		= xPos;
		// y marks the trooper's feet; the chute sits directly above the trooper.
		mYTroopPos		= yPos - mTroopHeight; //top left coordinate
		mYChutePos		= mYTroopPos - mChuteHeight ;//top left
		mYSpeed       	= speed;

		mStatus       	= 1;
	}



	// draw the trooper and/or the chute according to the mStatus
	void draw(Graphics g)
	{
		// trooper
		if (mStatus == 1)
		{
			g.drawImage(mChuteImage , (mXChutePos - 2),  mYChutePos  , g.TOP | g.LEFT);
		}
		if (mStatus != 5)
		{
			g.drawImage(mTroopImage , mXTroopPos  ,  mYTroopPos ,g.TOP | g.LEFT);
		}
		else if (mStatus == 5)
		{
			g.drawImage(mTroopDeadImage , mXTroopPos  ,  mYTroopPos  , g.TOP | g.LEFT);
		}
	}


	/**
	 * The body is tested before the chute. A body hit sets state 0 for removal, while a chute hit
	 * leaves the trooper to fall in state 2.
	 */
	boolean checkCollision(int xPos, int yPos)
	{

		if (mStatus != 0 && yPos > mYTroopPos && yPos < mYTroopPos + mTroopHeight && xPos > mXTroopPos && xPos < mXTroopPos + mTroopWidth)
		{
			mStatus = 0;
			//execute this code once a trooper or parachute is hit
			
				GameCanvas.mScore++;
			GameCanvas.mShells++;
			
			mGame.paraDown++;
			mGame.addExplosion(mXTroopPos,mYTroopPos);
			
			return true;
		}
		else if (mStatus == 1 && yPos > mYChutePos && yPos < mYChutePos + mChuteHeight && xPos > mXChutePos && xPos < mXChutePos + mChuteWidth)
		{
			mStatus = 2;
			//execute this code once a trooper or parachute is hit
			
				GameCanvas.mScore++;
			GameCanvas.mShells++;
			
			mGame.paraDown++;
			mGame.addExplosion(mXChutePos,mYChutePos);
			return true;
		}
		return false;
	}

	boolean checkCollision(int xPos, int yPos, int dir)
	{
		
		// For bullet directions above 3 the left edge of each box is widened by 5 pixels.
		if ( dir <= 3)
		{
			if (mStatus != 0 && yPos > mYTroopPos && yPos < mYTroopPos + mTroopHeight && xPos > mXTroopPos && xPos < mXTroopPos + mTroopWidth)
			{
				mStatus = 0;
				//execute this code once a trooper or parachute is hit
				
					GameCanvas.mScore++;
				GameCanvas.mShells++;
				mGame.paraDown++;
				mGame.addExplosion(mXTroopPos,mYTroopPos);

				return true;
			}
			else if (mStatus == 1 && yPos > mYChutePos && yPos < mYChutePos + mChuteHeight && xPos > mXChutePos && xPos < mXChutePos + mChuteWidth)
			{
				mStatus = 2;
				//execute this code once a trooper or parachute is hit
				
					GameCanvas.mScore++;
				GameCanvas.mShells++;
				
				mGame.paraDown++;
				mGame.addExplosion(mXChutePos,mYChutePos);
				return true;
			}
			return false;
		}
		if ( dir > 3)
		{
			if (mStatus != 0 && yPos > mYTroopPos && yPos < mYTroopPos + mTroopHeight && (xPos+5) > mXTroopPos && xPos < mXTroopPos + mTroopWidth)
			{
				mStatus = 0;
				//execute this code once a trooper or parachute is hit
				
					GameCanvas.mScore++;
				GameCanvas.mShells++;
				
				mGame.paraDown++;
				mGame.addExplosion(mXTroopPos,mYTroopPos);
				return true;
			}
			else if (mStatus == 1 && yPos > mYChutePos && yPos < mYChutePos + mChuteHeight && (xPos+5) > mXChutePos && xPos < mXChutePos + mChuteWidth)
			{
				mStatus = 2;
				//execute this code once a trooper or parachute is hit
				
					GameCanvas.mScore++;
				GameCanvas.mShells++;
				
				mGame.paraDown++;
				mGame.addExplosion(mXChutePos,mYChutePos);
				return true;
			}
			return false;
		}


		return false;
	}

	void landZigZag(int xPos, int yPos, int speed)
	{
		mXChutePos		= xPos - mChuteXOffset;
		mXTroopPos 		= xPos;
		mYTroopPos		= yPos - mTroopHeight; //top left coordinate
		mYChutePos		= mYTroopPos - mChuteHeight ;//top left
		mYSpeed       	= speed;

		mStatus       	= 1;

		// Zig-zag starts leftward at the shared absolute speed.
		mZigZagSpeed   	= -mAbsoluteZigZagSpeed;
	}

	/**
	 * A trooper under its chute drifts sideways with it, turning back every 5 moves and where the
	 * next step would leave the play area; the descent and everything else run through move().
	 */
	public void moveZigZag()
	{
		if (mStatus == 1)
		{
			mStatusTimer++;
			if (mStatusTimer % 5 == 0 || mXTroopPos + mZigZagSpeed < 0 || mXTroopPos + mZigZagSpeed > mGameAreaWidth)
				mZigZagSpeed = -mZigZagSpeed;
			mXChutePos += mZigZagSpeed;
			mXTroopPos += mZigZagSpeed;
		}
		move();
	}


	void move()
	{
		// DESCENDING PARATROOPER
		if (mStatus == 1 )
		{
			mYChutePos += mYSpeed;
			mYTroopPos += mYSpeed;
			
			// A trooper touching the gun box while descending is removed without damage.
			if( (mYTroopPos + mTroopHeight > GameCanvas.mGunY ) && ( mYTroopPos < GameCanvas.mGunY + 20)
					&& mXTroopPos > GameCanvas.mGunX - 23 && mXTroopPos < GameCanvas.mGunX + 23)  
			{
				mTrooperVector.delete(this);  
				return;
			}
			
			// Landing costs 5 health unless the health cheat is on; at 0 the game goes to status
			// 1.
			if (mYTroopPos + mTroopHeight >= mGameAreaHeight)
			{
				
				if (GameCanvas.mScore<0)
					GameCanvas.mScore=0;

				if(!mGame.ischeatHealth)
					GameCanvas.mHealth-=5;
				if (GameCanvas.mHealth<=0)
				{
					
					
					mGame.mStatusTimer = 0;
					mGame.mStatus = 1;
					mGame.resetMovement();
					GameCanvas.mHealth =0;
				}
				mTrooperVector.delete(this);
				return;

			}

		}

		// FALLING PARATROOPER WITHOUT CHUTE
		else if (mStatus == 2)
		{
			// Speed grows by 1 each frame, so a chuteless fall accelerates: 5, 6, 7 and so on.
			mYTroopPos += mYSpeed++;
			if (mYTroopPos + mTroopHeight >= mGameAreaHeight)
			{
				mYTroopPos = mGameAreaHeight - mTroopHeight;
				mStatus = 5;
				mStatusTimer = 0;
				return;

			}
		}
		else
		{
			mTroopAtGunPos = GameCanvas.mGunX ;

			if (mStatus == 3)
			{
				// CHECK IF CLOSE ENOUGH TO BE BLOWN
				if (Math.abs(mXTroopPos - mTroopAtGunPos) < mAbsoluteXSpeed)
				{
					mXTroopPos = mTroopAtGunPos ;

					// OVERALL BEHAVIOUR
					if (mGame.mStatus != 1 && mGame.mStatus != 0)
					{
						for (int i = 0;  i < mGame.mMaxExplosions;  i++)
						{
							mGame.mExplosions[i].fire(GameCanvas.mGunX, GameCanvas.mGunY, -i * 10);
						}
						mGame.mStatusTimer = 0;
						mGame.mStatus = 1;
						mGame.resetMovement();
					}

					// TROOPER SPECIFIC BEHAVIOUR
					mStatus = 4;
					mXSpeed = -mXSpeed;
					return;
				}


				// NEAR GUN STILL NOT HIT
				mXTroopPos += mXSpeed ;
			}
			else if (mStatus == 4)
			{
				// CHECK IF THE SPRITE IS COMPLETELY OUT OF SCREEN
				mXTroopPos += mXSpeed ;
				// Removal happens as soon as the right edge passes the area width.
				if (mXTroopPos + mTroopWidth > mGameAreaWidth || mXTroopPos + mTroopWidth < 0)
				{
					mTrooperVector.delete(this);
					return;
				}

			}
			else if (mStatus == 5 )
			{
				mStatusTimer++;
				// A lying trooper stays for 5 moves before it is removed.
				if (mStatusTimer >= 5)
				{
					mTrooperVector.delete(this);
					return;
				}
			}
		}
	}

}

/*
 * Holds the live Trooper objects, and the canvas calls move(), draw() and checkBulletHits() on it
 * each frame. Troopers also remove themselves through delete() while moving. The canvas reference
 * and the zig-zag flag are static, so every instance shares them.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class TrooperVector extends Vector
{


	static int			PCanvasHeight;
	static int			mDeadTroopers;
	static GameCanvas	mGame;
	static boolean mZigZag;

	public void checkBulletHits(Bullet[] b, int no)
	{
		// Each trooper is tested against each of the first no bullets. A hit hides the bullet,
		// counts a dead trooper and plays the scream, but removal waits for the second loop so
		// indices stay stable.
		for (int i = 0;  i < size();  i++)
		{
			for (int j =0;j<no;j++)
			{
				Trooper tp = (Trooper)elementAt(i);
				if(b[j].mStatus == 1 && tp.checkCollision(b[j].mXPos, b[j].mYPos, b[j].mDirection))
				{
					b[j].hide();
					mDeadTroopers++;
					if(GameCanvas.sndEnable==true)
					{
						mGame.gamesnds.stopSounds();
						mGame.gamesnds.playScream();	
					}
					
				}
				
			}
			

		}//END of FOR

		// remove troopers that were shot; j steps back so the one shifted into j is checked too
		for (int j = 0; j < size(); j++)
			if (((Trooper)elementAt(j)).mStatus == 0)
				removeElementAt(j--);
	}

	public void draw(Graphics g)
	{
		for(int i = 0 ;  i < size()  ;  i ++)
		{
			Trooper tp = (Trooper)elementAt(i);
			tp.draw(g);

		}
	}

	public void add(Trooper tp)
	{
		addElement(tp);

	}

	public void setZigZag( boolean val)
	{
		// Trooper.mZigZag decides how new troopers start, while this class's copy picks the
		// per-frame move method.
		mZigZag = val;
		Trooper.mZigZag = val;
	}

	public void clear()
	{
		removeAllElements();
		mDeadTroopers = 0;
	}

	public void delete(Trooper tp)
	{
		removeElement(tp);
	}

	TrooperVector( int height, GameCanvas parent)
	{
		// These fields are static, so the most recently constructed vector sets them for all.
		PCanvasHeight = height;
		mGame = parent;

	}




	public void move()
	{
		Trooper tp;
		if (!mZigZag)
		{
			for(int i = 0 ;  i < size()  ;  i ++)
			{
				tp = (Trooper)elementAt(i);
				tp.move();
			}
		}
		else
		{
			for(int i = 0 ;  i < size()  ;  i ++)
			{
				tp = (Trooper)elementAt(i);
				tp.moveZigZag();
			}
		}
		
	}
}

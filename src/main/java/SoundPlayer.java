/*
 * Loads six tunes from resources when constructed and keeps them in static fields shared by every
 * instance. The play methods start one tune; most stop all tunes first, but scream and background
 * play over whatever is already running.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer 
{
	static Sound screamSound;
	static Sound bombSound;
	static Sound shootSound;
	static Sound bgSound;
	static Sound hallSound;
	static Sound highscoreSound;
	int pickAlive=0;
	int placeAlive=0;
	public SoundPlayer(MIDlet midlet) 
	{
		try 
		{
			// One 1000-byte buffer is reused for each load. An exception skips the remaining loads
			// and is only printed.
			byte buffer[] = new byte[1000];
			screamSound = GameSound(midlet, "/scream.ott", buffer);
			bombSound = GameSound(midlet, "/bomb.ott", buffer);
			shootSound = GameSound(midlet, "/shoot.ott", buffer);
			bgSound = GameSound(midlet, "/bg.ott", buffer);
			hallSound = GameSound(midlet, "/hall.ott", buffer);
			highscoreSound = GameSound(midlet, "/hiscore.ott", buffer);
			

		} catch (Exception exception)
		{

			exception.printStackTrace();
		} 
	}

	public static Sound GameSound(MIDlet midlet, String path, byte buffer[])
	throws Exception 
	{
		DataInputStream in = new DataInputStream(midlet.getClass().getResourceAsStream(path));
		// data holds exactly the bytes returned by one read() call, at most buffer.length.
		byte data[] = new byte[in.read(buffer)];
		System.arraycopy(buffer, 0, data, 0, data.length);
		Sound sound = new Sound(data, 1);
		in.close();
		return sound;
	}

	public void stopSounds()
	{
		screamSound.stop();
		bombSound.stop();
		shootSound.stop();
		bgSound.stop();
		hallSound.stop();
		highscoreSound.stop();
	}
	
	public void playHall() 
	{
		stopSounds();
		play(hallSound);
	}
	
	public void playHighScore()
	{
		stopSounds();
		play(highscoreSound);
	}

	public void playScream() 
	{
	
		play(screamSound);
		
	}
	
	public void playBomb()
	{
		stopSounds();
		play(bombSound);
	}

	public void playShoot() 
	{
		stopSounds();
		play(shootSound);
	}

	public void playBg() 
	{
		play(bgSound);
	}

	public void play(Sound sound)
	{
		// The sound starts with a loop count of 1 unless getState() returns 0.
		if (sound.getState() != 0)
			sound.play(1);
	}
}

/*
 * Plays, loops, pauses and resumes sound (b.b) and music (b.a) assets fetched through an
 * AssetLoader. Every requested level is scaled by the global levels kept in the inner VolumeImpl.
 * loopIds and loopVolumes remember each looping sound's id and requested level, so a new sound
 * level can be re-applied. musicNames lists the tracks started by loopMusic, so a new music level,
 * stopAllMusic and isLooping can reach them. render runs the VolumeAdjuster set for each track and
 * drops it when adjust returns false. The constructor registers this object as an asset listener,
 * so a report about a b.b name calls stopSound and one about a b.a name drops it from musicNames.
 */
package cm.common.gdx.api.audio;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;
import cm.common.gdx.app.Renderable;
import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.a.a_2;
import com.badlogic.gdx.a.i;
import com.badlogic.gdx.utils.am;
import com.badlogic.gdx.utils.v;

import java.util.Iterator;

public class AudioApiImpl extends NoopAppListener implements AudioApi, Renderable, a_2 {

    /**
     * Maps a sound name to the id obtained when its loop started. -1 is never stored, so a later
     * loopSound tries again.
     */
    private final ArrayMap<String, Long> loopIds;
    /**
     * Requested level per looping sound, before global scaling; setSoundVolume multiplies it by
     * the new global level.
     */
    private final ArrayMap<String, Float> loopVolumes;
    private final ArrayMap<String, VolumeAdjuster> volumeAdjusters;
    /**
     * Tracks started by loopMusic, each listed once; stopAllMusic empties the list.
     */
    private final com.badlogic.gdx.utils.a_2<String> musicNames;
    private final VolumeImpl volume;
    private final AssetLoader assets;
	/**
	 * Set only through setPaused and read only by resume; pause ignores it.
	 */
	private boolean paused;

	public AudioApiImpl(final AssetLoader assets) {
        this.assets = assets;
        this.assets.addAssetListener(this);

        loopIds = new ArrayMap<String, Long>(String.class, Long.class, false, 16);
        loopVolumes = new ArrayMap<String, Float>(String.class, Float.class, false, 16);
        volumeAdjusters = new ArrayMap<String, VolumeAdjuster>(String.class, VolumeAdjuster.class, false, 3);
        musicNames = new com.badlogic.gdx.utils.a_2<String>(false, 4, String.class);
        volume = new VolumeImpl();
    }



    @Override
    public final void playSoundAtVolume(final String soundName, final float volume) {
        // Plays only when GdxPlatform.closeQuietly returns true for the manager's lookup of this
        // name under the b.b type. loopSound and loopMusic use the same check.
        if (GdxPlatform.closeQuietly(assets.getManager().a(com.badlogic.gdx.b.b.class).a(soundName))) {
            // A global sound level of 0 skips the play entirely, so no retry task is posted.
            if (this.volume.soundVolume > 0) {
                final com.badlogic.gdx.b.b sound = assets.get(soundName, com.badlogic.gdx.b.b.class);
                // For example, a global level of 0.5 and a requested level of 0.8 give 0.4.
                final float scaled = this.volume.soundVolume * volume;
                // retries playback a limited number of times while no sound id is available
                AppCore.postIdle(new am.a() {
                    private int attempts = 0;
                    final float pitch = 1.01f;
                    final float pan = 0f;
                    @Override public final void run() {
                        long soundId = sound.a(scaled, pitch, pan);
                        // Because of the pre-increment, failures 1 to 19 reschedule with a 10L
                        // delay and the 20th gives up, so sound.a runs at most 20 times per call.
                        if (-1 == soundId && ++attempts < 20) {
                            AppCore.scheduleLoop(this, 10L);
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void playSound(String soundName) {
        // Full volume is requested, so only the global volume scales it: 0.8 plays at 0.8.
        playSoundAtVolume(soundName, 1f);
    }

    @Override 
    public final long loopSound(String soundName, float volume) {
    	// Stays -1 when the closeQuietly check refuses the name.
    	long soundId = -1;
    	if (GdxPlatform.closeQuietly(assets.getManager().a(com.badlogic.gdx.b.b.class).a(soundName))) {
			com.badlogic.gdx.b.b sound = assets.get(soundName, com.badlogic.gdx.b.b.class);
            Long id = loopIds.getValue(soundName, false);
            // The requested level is stored before the id check, so even a failed first call
            // leaves a level for setSoundVolume to use.
            loopVolumes.put(soundName, volume);
			if (id==null) {
				// With no recorded id, the one-argument call yields a new id at the requested
				// level times the global level, for example 0.5 × 0.8 = 0.4.
				id = sound.a(volume * this.volume.soundVolume);
				if (id != -1) {
					loopIds.put(soundName, id);
				}
			} else {
				// A recorded id gets the new scaled level through the two-argument call instead of
				// a second id being requested.
				sound.a(id, volume * this.volume.soundVolume);
			}
			// Returns the recorded or new id, which may be -1 when the new call failed.
			soundId = id;
		}
        return soundId;
    }

    @Override
    public final void stopSound(String soundName) {
		assert assets.contains(soundName) : "Sound with specified name must be loaded";
        // Without assertions, an unknown name is ignored. The loop id is forgotten before the
        // call, so setSoundVolume no longer reaches it.
        if (assets.contains(soundName)) {
			loopIds.removeKey(soundName);
			assets.get(soundName, com.badlogic.gdx.b.b.class).a();
		}
    }

    @Override
    public final void stopAllSounds() {
		// The manager may return null for the b.b type, meaning there is nothing to visit; loop
		// ids are cleared either way.
		v<String, i> all = assets.getManager().b(com.badlogic.gdx.b.b.class);
    	if (all !=null) {
    		Iterator iterator = all.d();
    		while (iterator.hasNext()) {
    			((com.badlogic.gdx.b.b)((i)iterator.next()).a).a();
    		}
    	}
        loopIds.clear();
    }

    @Override
    public final void loopMusic(String musicName) {
    	if (GdxPlatform.closeQuietly(assets.getManager().a(com.badlogic.gdx.b.a.class).a(musicName))) {
            com.badlogic.gdx.b.a music = assets.get(musicName, com.badlogic.gdx.b.a.class);
			music.d();
            music.a(volume.musicVolume * 0);
            music.a();
            // Added only when musicNames.a(musicName, false) is false, so repeated loopMusic calls
            // list the track once.
            if (!musicNames.a(musicName, false)) {
                musicNames.a(musicName);
            }
        }
    }

    @Override 
    public final void setMusicVolume(String musicName, float volume) {
        assert assets.contains(musicName) : "Music with specified name must be loaded";
        if (assets.contains(musicName)) {
			// The track gets the global music level times the requested level, for example 0.5 ×
			// 0.6 = 0.3.
			assets.get(musicName, com.badlogic.gdx.b.a.class).a(this.volume.musicVolume * volume);
		}
    }

    @Override 
    public final float getMusicPosition(String musicName) {
        float position = 0f;
        assert assets.contains(musicName) : "Music with specified name must be loaded";
        // Returns 0 when the name is unknown or the global music level is exactly 0, which also
        // avoids dividing by zero.
        if (assets.contains(musicName) && !this.volume.isMuted()) {
			com.badlogic.gdx.b.a music = assets.get(musicName, com.badlogic.gdx.b.a.class);
			// Dividing by the global level undoes the scaling that setMusicVolume applies: an e()
			// of 0.3 under a global level of 0.5 gives 0.6.
			position = music.e() / this.volume.musicVolume;
		}
		return position;
    }

    @Override 
    public final void stopAllMusic() {
    	for(int i=0; i<musicNames.b; i++) {
    		String musicName = musicNames.a[i];
            assert assets.contains(musicName) : "Music with specified name must be loaded";
            if (assets.contains(musicName)) {
				assets.get(musicName, com.badlogic.gdx.b.a.class).c();
			}
		}
        musicNames.d();
        // Adjusters are dropped too. Once the list is empty, isLooping is false for every track,
        // so fade adjusters would only return false.
        volumeAdjusters.clear();
    }

    @Override 
    public final boolean isLooping(String musicName) {
        assert !musicNames.a(musicName, false) || musicNames.a(musicName, true) : "Instance Of violation";
		// The answer comes from musicNames rather than from the track, so only tracks started by
		// loopMusic and not since dropped count.
		return musicNames.a(musicName, true);
    }

    @Override 
    public final void setVolumeAdjuster(String musicName, VolumeAdjuster volumeAdjuster) {
        // put replaces any adjuster already set for the track, so each track has at most one.
        volumeAdjusters.put(musicName, volumeAdjuster);
    }

	@Override
	public final void unload(String musicFile) {
		assets.unload(musicFile);
	}

    @Override
    public final VolumeControl getVolume() {
        return volume;
    }

    @Override
    public final cm.common.util.Callbacks.Supplier<Float> vfxVolume() {
        return new cm.common.util.Callbacks.Supplier<Float>() {
            @Override public Float get() { return volume.soundVolume; }
        };
    }

    //// callbacks from assets manager:
    //////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final void a(String fileName, Class<?> type, boolean isSuccess) {
        // The isSuccess flag is not consulted. A b.b name goes through stopSound and its
        // assertion, a b.a name leaves musicNames before c() is called on it, and other types are
        // ignored.
        if (type==com.badlogic.gdx.b.b.class) {
            stopSound(fileName);
        } else if (type==com.badlogic.gdx.b.a.class) {
            assert assets.contains(fileName) : "Music with specified name must be loaded";
            if (assets.contains(fileName)) {
                musicNames.c(fileName, false);
                assets.get(fileName, com.badlogic.gdx.b.a.class).c();
            }
        }
    }
    
    @Override public final void resume() {
        // Lifecycle resume is skipped after setPaused(true), so that state survives a pause
        // followed by a resume.
        if (!paused) {
            resumeAll();
        }
    }


 	@Override
    public final void resumeAll() {
        if (!volume.muted) {
            setMusicPaused(false);
            setSoundsPaused(false);
        }
    }

    /**
     * Unlike resumeAll, no flag is checked here.
     */
    @Override public final void pauseAll() {
        setMusicPaused(true);
        setSoundsPaused(true);
    }


    private void setMusicPaused(boolean paused) {
        // The manager may return null for the b.a type, meaning there is nothing to visit; null
        // entries are skipped.
        v all = assets.getManager().b(com.badlogic.gdx.b.a.class);
        if (all != null) {
            Iterator iterator = new v.e<>(all);
            if (paused) {
                while (iterator.hasNext()) {
                    com.badlogic.gdx.b.a music = ((com.badlogic.gdx.b.a)((i)iterator.next()).a);
                    if (music != null) {
                        music.b();
                    }
                }
            } else {
                while (iterator.hasNext()) {
                    com.badlogic.gdx.b.a music = ((com.badlogic.gdx.b.a)((i)iterator.next()).a);
                    if (music != null) {
                        music.a();
                    }
                }
            }
        }
    }

    private void setSoundsPaused(boolean paused) {
        // Same walk as setMusicPaused, but over b.b assets and without the null-entry check.
        v all = assets.getManager().b(com.badlogic.gdx.b.b.class);
        if (all!=null) {
            Iterator iterator = new v.e<>(all);
            if (paused) {
                while (iterator.hasNext()) {
                    ((com.badlogic.gdx.b.b)((i)iterator.next()).a).b();
                }
            } else {
                while (iterator.hasNext()) {
                    ((com.badlogic.gdx.b.b)((i)iterator.next()).a).c();
                }
            }
        }
    }


    /**
     * Always pauses everything; only resume consults the paused flag.
     */
    @Override public final void pause() {
        pauseAll();
    }
    
    @Override
    public final void render(float delta) {
        if (volumeAdjusters.size!=0) {
            // Walking backwards lets removeIndex(i) drop an adjuster without shifting entries
            // still to be visited.
            for(int i = volumeAdjusters.size-1; i>=0; i--) {
                // Each adjuster receives this object so it can call isLooping, getMusicPosition
                // and setMusicVolume.
                if (!volumeAdjusters.values[i].adjust(volumeAdjusters.keys[i], delta, this)) {
                    volumeAdjusters.removeIndex(i);
                }
            }
        }
    }

    @Override
    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
    
    /**
     * Holds the global levels that every play, loop and track level is multiplied by; both start
     * at 1.
     */
    public final class VolumeImpl implements VolumeControl {

        float soundVolume, musicVolume;
        boolean muted;
        {
            soundVolume = musicVolume = 1f;
        }

        
        @Override
        public final void setSoundVolume(float volume) {
        	assert volume >= 0f && volume <= 1 : "volume must be >= 0 && <= 1, current value: " + volume;
        	// An unchanged level skips the loop. Otherwise each recorded loop gets its stored
        	// requested level times the new global level, for example 0.5 × 0.6 = 0.3.
        	if (volume != soundVolume) {
        		for(int i=0; i<loopIds.size; i++) {
        			assert assets.contains(loopIds.keys[i]) : "Sound with specified name must be loaded";
        			if (assets.contains(loopIds.keys[i])) {
        				// Every key in loopIds has a stored level, because loopSound records the
        				// level before it stores an id.
        				assets.get(loopIds.keys[i], com.badlogic.gdx.b.b.class).a(loopIds.values[i], volume * loopVolumes.getValue(loopIds.keys[i], false));
        			}
        		}
        	}
            soundVolume = volume;
        }

		@Override
        public final float getVolume() {
            // Reports the music level, not the sound level; FadeInAdjuster uses it as its ceiling.
            return musicVolume;
        }

        @Override 
        public final void setMusicVolume(float volume) {
            assert volume >= 0f && volume <= 1 : "volume must be >= 0 && <= 1, current value: " + volume;
            if (volume != musicVolume) {
            	for(int i=0; i<musicNames.b; i++) {
            		String musicName = musicNames.a[i];
            			assert assets.contains(musicName) : "Music with specified name must be loaded";
            			if (assets.contains(musicName)) {
    					    com.badlogic.gdx.b.a music = assets.get(musicName, com.badlogic.gdx.b.a.class);
    					    // Recovers the requested level under the old global level. For
    					    // example, a track at 0.3 under 0.5 gives 0.6, which a new level of
    					    // 0.8 turns into 0.48.
    					    float muteMusicVolume = music.e() / musicVolume;
    					    // A track level of 0 divided by an old global level of 0 gives NaN,
    					    // and the track then gets the new global level, as if 1 had been
    					    // requested.
    					    music.a(Float.isNaN(muteMusicVolume) ? volume : volume * muteMusicVolume);
            			}
                }
            }
            // Assigned after the loop because the loop divides by the old value.
            musicVolume = volume;
        }

		/**
		 * Muted means the global music level is exactly 0, in which case getMusicPosition returns
		 * 0.
		 */
		@Override public final boolean isMuted() {
            return musicVolume==0;
        }
    }
}

/*
 * Builds the live wallpaper's startup scene in Java and hands it to the native renderer. The scene
 * holds the background texture, the star particle textures, the particle system settings, three
 * extra textures, the water drop counts and the hue palette. initializeOnce guards initialize with
 * a static flag. initialize loads the textures, splits the particle systems by type (1 for manual
 * stars, 0 for auto stars) and passes arrays to Native.initialize. After that it adds the further
 * native data and releases the Java-side textures. The public change methods let callers later
 * swap the clock, the background or the particle images, using psNames on each Texture to say
 * which particle system it feeds.
 */
package com.pelderen.livewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.tme.sdk.util.SDKUtil;
import com.pelderen.livewallpaper.tb_wallpaper.settings.Background;
import com.pelderen.livewallpaper.widgets.ClockWidget;
import com.pelderen.livewallpaper.widgets.ClockWidgetFactory;
import com.pelderen.livewallpapers.structs.HueChangerData;
import com.pelderen.livewallpapers.structs.ImageCandidate;
import com.pelderen.livewallpapers.structs.ParticleSystem;
import com.pelderen.livewallpapers.structs.Texture;
import com.pelderen.livewallpapers.structs.Tuple;
import com.pelderen.livewallpapers.structs.Water;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import theme.goscrenlock.jiubang.com.lwp_native.R;

public class ConfigUtils {

	/**
	 * Set at the start of initialize and never cleared here, so only the first initializeOnce call
	 * in the process does the load.
	 */
	private static boolean bInitialized;
	
	/**
	 * The shaders path is derived again from the context through Utils, and the four arrays are
	 * forwarded unchanged to Native.initialize.
	 */
	public static void nativeInitialize(Context context, String extStorageDir,
			Texture[] backgrounds, Texture[] particleTextures, ParticleSystem[] starsParticles, ParticleSystem[] autoStarsParticles) {
		Native.initialize(context, Utils.getShadersPath(context), backgrounds, particleTextures, starsParticles, autoStarsParticles);
	}
	
	/**
	 * The current Background's own hue settings win; the built-in palette from loadHueChangerData
	 * is sent only when no background object is current.
	 */
	public static void addHue(Context context){
		Background bg = Utils.getCurrentBackgroundObject();
		if (bg != null) {
			LWPUtils.sendHueDataToNative(bg);
		} else{
			Native.addHueChangerData(loadHueChangerData(context));
		}
	}

	private static void initialize(Context context, String backgroundName) {
		// The flag is raised before any loading, so if a later step throws, initializeOnce will
		// not retry.
		bInitialized = true;

		int maxBackgroundSize = Utils.getDeviceMaxSize(context);
		ArrayList<Texture> backgrounds = loadBackgrounds(context, maxBackgroundSize, backgroundName);
		ArrayList<Texture> planets = new ArrayList<Texture>();
		ArrayList<Texture> sun_texture = new ArrayList<Texture>();
		ArrayList<Texture> object_texture = new ArrayList<Texture>();
		ArrayList<Texture> people_texture = new ArrayList<Texture>();
		// Particle textures get a tenth of the background limit, e.g. a device size of 1920 gives
		// 192 as the maxSize passed to candidate selection.
		ArrayList<Texture> particle_textures = loadParticles(context, maxBackgroundSize/10);
		ArrayList<ParticleSystem> all_particle_systems = loadParticleSystems(context);

		// Type 1 systems go to the manual (touch) list and type 0 to the auto list; a system of
		// any other type ends up in neither.
		ArrayList<ParticleSystem> particles = filterParticleSystems(all_particle_systems, 1);
		ArrayList<ParticleSystem> auto_particles = filterParticleSystems(all_particle_systems, 0);

		nativeInitialize(context, Utils.getShadersPath(context),
				backgrounds.toArray(new Texture[backgrounds.size()]),
				particle_textures.toArray(new Texture[particle_textures.size()]),
				particles.toArray(new ParticleSystem[particles.size()]),
				auto_particles.toArray(new ParticleSystem[auto_particles.size()]));
		// These calls come after Native.initialize, so they add to native state that has already
		// been set up.
		loadHPotterTextures(context);
		
		// load unified particle
		Pair<Texture[], Integer> unifiedPart = Utils.loadUnifiedParticle(context);
		// The count passed as mData is the whole array length, so every texture in it that has no
		// psNames is tagged StarsParticleSystem by changeParticleImages.
		if (null != unifiedPart)
			changeParticleImages(unifiedPart.first, unifiedPart.first.length);

		Native.addWater(loadWater(context));
		addHue(context);

		// The Java textures are released only after every native call that receives them has
		// returned.
		for (Texture tex : backgrounds)
			tex.release();
		for (Texture tex : particle_textures)
			tex.release();

		System.gc();
	}

	public static void initializeOnce(Context context, String backgroundName) {
		if (!bInitialized) {
			Log.d("ConfigUtils", "initializeOnce " + Thread.currentThread());
			initialize(context, backgroundName);
		}
	}

	/**
	 * Copies the bitmap's raw pixels, in the bitmap's own format, into a heap byte array. On API
	 * 19+ the buffer is sized by getAllocationByteCount, which can exceed getByteCount for a
	 * reused bitmap. Any exception inside the try, including a null bitmap, is logged and yields
	 * null instead of a Texture.
	 */
	public static Texture getTextureFromDrawable(BitmapDrawable d) {
		Texture t = new Texture();
		Bitmap bitmap = d.getBitmap();
		try {
			ByteBuffer buf = ByteBuffer
					.allocate(Build.VERSION.SDK_INT >= 19 ? bitmap.getAllocationByteCount() : bitmap.getByteCount());
			bitmap.copyPixelsToBuffer(buf);

			t.w = bitmap.getWidth();
			t.h = bitmap.getHeight();
			t.data = buf.array();
		} catch (Exception e) {
			Log.e("", "convert drawable to Texture", e);
			t = null;
		}
		return t;
	}

	/**
	 * Rebuilds the example clock from the raw resource and hands it to native, replacing any
	 * custom hands set by changeClock.
	 */
	static void restoreClock(Context context) {
		ClockWidget clockWidget = ClockWidgetFactory.createClockWidget(context, R.raw.clock_example);
		Native.changeClock(clockWidget);
	}

	/**
	 * Returns the hours, minutes and seconds textures in that order so the caller holds them. It
	 * returns null when initClockWidget gives no widget. The anchors must be non-null. A drawable
	 * that fails to convert leaves a null entry in the array and passes a null texture to the
	 * widget.
	 */
	public static Texture[] changeClock(Context context, BitmapDrawable hours,
			PointF anchor1, BitmapDrawable minutes, PointF anchor2,
			BitmapDrawable seconds, PointF anchor3) {

		ClockWidget clockWidget = ClockWidgetFactory.initClockWidget(context, R.raw.clock_example);
		if (clockWidget == null) {
			return null;
		}

		// Clears the widget's current state before the new hand textures are attached.
		clockWidget.cleanUp();
		
		Texture[] textures = new Texture[3];
		Texture hoursTex = getTextureFromDrawable(hours);
		clockWidget.setHoursTex(hoursTex, anchor1.x, anchor1.y);
		textures[0] = hoursTex;

		Texture minsTex = getTextureFromDrawable(minutes);
		clockWidget.setMinsTex(minsTex, anchor2.x, anchor2.y);
		textures[1] = minsTex;

		Texture secsTex = getTextureFromDrawable(seconds);
		clockWidget.setSecsTex(secsTex, null, anchor3.x, anchor3.y);
		textures[2] = secsTex;

		// No dial texture is set, so only the three hands are drawn.
		clockWidget.setDialTex(null, null, 0, 0, 1, 1);

		clockWidget.applyScale(0.25f);
		Native.changeClock(clockWidget);

		return textures;
	}

	/**
	 * Tags the single texture as layer 0 with water enabled, the same settings loadBackgrounds
	 * gives the startup background. Note that it mutates the caller's texture. A null texture is
	 * ignored.
	 */
	public static void changeBackground(Texture tex) {
		if (tex == null)
			return;
		ArrayList<Texture> backgrounds = new ArrayList<Texture>();
		tex.layer = 0;
		tex.with_water = 1;
		backgrounds.add(tex);
		Native.changeBackground(backgrounds.toArray(new Texture[backgrounds.size()]));
	}

	public static int getManualParticleCount() {
		// The name must match the names used in psNames and loadParticleSystems, or native cannot
		// find the system.
		int particlesCount = Native.getParticleImagesCount("StarsParticleSystem");
		Log.d("CfgUti", "StarsParticleSystem count: " + particlesCount);
		return particlesCount;
	}

	public static int getAutoParticleCount() {
		int particlesCount = Native.getParticleImagesCount("AutoStarsParticleSystem");
		Log.d("CfgUti", "AutoStarsParticleSystem count: " + particlesCount);
		return particlesCount;
	}

	public static void setParticleSystem(Texture[] textures, boolean bManualParticle) {
		setParticleSystem(textures, bManualParticle, true);
	}

	/**
	 * With bReset, or when psNames is null, each texture's names become a single entry; otherwise
	 * one name is appended. Example: psNames {"StarsParticleSystem"}, bReset false,
	 * bManualParticle false gives {"StarsParticleSystem", "AutoStarsParticleSystem"}. Null
	 * textures are skipped.
	 */
	public static void setParticleSystem(Texture[] textures, boolean bManualParticle, boolean bReset) {
		if (null == textures)
			return;
		for (Texture t : textures) {
			if (null == t)
				continue;

			// clean up current psNames actually
			if (bReset || null == t.psNames) {
				t.psNames = new String[1];
			} else {
				t.psNames = Arrays.copyOf(t.psNames, t.psNames.length + 1);
			}
			t.psNames[t.psNames.length - 1] = bManualParticle ? "StarsParticleSystem" : "AutoStarsParticleSystem";
		}
	}

	/**
	 * mData is the split index: untagged textures below it go to StarsParticleSystem, the rest to
	 * AutoStarsParticleSystem. Example: 5 textures with mData 3 gives indices 0 to 2 as Stars and
	 * 3 to 4 as Auto. Textures that already have psNames keep them. The full array, including null
	 * slots, goes to native.
	 */
	public static void changeParticleImages(Texture[] textures, int mData) {
		if (null == textures)
			return;

		for (int i = 0; i < textures.length; ++i) {
			if (null == textures[i])
				continue;

			if (null == textures[i].psNames) {
				textures[i].psNames = new String[1];
				textures[i].psNames[0] = (i < mData) ? "StarsParticleSystem" : "AutoStarsParticleSystem";
			}
		}
		Native.changeParticleImages(textures, mData);
	}

	public static void loadHPotterTextures(Context context) {
		// The native side receives them in a fixed order: convolution, path tile, flare.
		Texture[] hpotterTextures = new Texture[3];
		// One single-element id array is reused, so each getTexture call sees only the one
		// resource id written just before it.
		Integer[] idArr = new Integer[1];
		idArr[0] = R.drawable.hpotter_convolution;
		hpotterTextures[0] = SDKUtil.getTexture(context, idArr);
		idArr[0] = R.drawable.hpotter_pathtile;
		hpotterTextures[1] = SDKUtil.getTexture(context, idArr);
		idArr[0] = R.drawable.hpotter_flare;
		hpotterTextures[2] = SDKUtil.getTexture(context, idArr);
		
		Native.loadHPotterTexures(hpotterTextures);
	}

	/**
	 * A dynamic background from Utils is used when it has a texture, after passing it through
	 * SDKUtil.flipTexture. Otherwise the named drawable is looked up, or "bg_1_bg_1024" when the
	 * name is empty. An unknown name gives id 0 and adds no candidate.
	 */
	private static ArrayList<Texture> loadBackgrounds(Context context, int maxSize, String backgroundName) {
		ArrayList<Texture> backgrounds = new ArrayList<Texture>();

		Pair<Texture, Integer> dynamicBg = Utils.loadBackground(context);
		Texture rawTexture = dynamicBg == null ? null : dynamicBg.first;
		if (null == rawTexture) {
			if (dynamicBg != null && dynamicBg.second instanceof Integer) {
				int bg_custom_num = dynamicBg.second;
			}
		
			ArrayList<ImageCandidate> candidates = new ArrayList<ImageCandidate>();
			
			// fall back to the bundled background resource
			String resName = TextUtils.isEmpty(backgroundName) ? "bg_1_bg_1024" : backgroundName;
			int resourceId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
			if (resourceId != 0){
				candidates.add(new ImageCandidate(context, resourceId));
			}
			Integer[] ids = SDKUtil.getCandidates(context, maxSize,
					candidates.toArray(new ImageCandidate[candidates.size()]));
			rawTexture = SDKUtil.getTexture(context, ids);
		} else {
			// load the dynamic background
			SDKUtil.flipTexture(rawTexture);
		}
		// Every background is the bottom layer with water enabled, matching changeBackground.
		rawTexture.layer = 0;
		rawTexture.with_water = 1;
		backgrounds.add(rawTexture);
		
		// Sorts by layer, lowest first; the subtraction comparator assumes layers small enough not
		// to overflow.
		Collections.sort(backgrounds, new Comparator<Texture>() {
			@Override
			public int compare(Texture t1, Texture t2) {
				return t1.layer - t2.layer;
			}
		});

		return backgrounds;
	}

	/**
	 * Builds six textures, each chosen from three sizes by getCandidates under maxSize. The first
	 * three feed StarsParticleSystem and the last three AutoStarsParticleSystem, the same split
	 * changeParticleImages makes with mData 3.
	 */
	public static ArrayList<Texture> loadParticles(Context context, int maxSize) {
		ArrayList<Texture> textures = new ArrayList<Texture>();

		Texture t;
		ArrayList<String> particlePackage = null;
		ArrayList<ImageCandidate> candidates = null;

		// The static context is needed by the one-argument ImageCandidate constructor used below.
		ImageCandidate.setContext(context);

		candidates = new ArrayList<ImageCandidate>();
		candidates.add(new ImageCandidate(R.drawable.res_star_1_file_32));
		candidates.add(new ImageCandidate(R.drawable.res_star_1_file_16));
		candidates.add(new ImageCandidate(R.drawable.res_star_1_file_8));
		t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
		particlePackage = new ArrayList<String>();
		particlePackage.add("StarsParticleSystem");
		t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
		textures.add(t);

		candidates = new ArrayList<ImageCandidate>();
		candidates.add(new ImageCandidate(R.drawable.res_star_2_file_32));
		candidates.add(new ImageCandidate(R.drawable.res_star_2_file_16));
		candidates.add(new ImageCandidate(R.drawable.res_star_2_file_8));
		t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
		particlePackage = new ArrayList<String>();
		particlePackage.add("StarsParticleSystem");
		t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
		textures.add(t);

		candidates = new ArrayList<ImageCandidate>();
		candidates.add(new ImageCandidate(R.drawable.res_star_3_file_32));
		candidates.add(new ImageCandidate(R.drawable.res_star_3_file_16));
		candidates.add(new ImageCandidate(R.drawable.res_star_3_file_8));
		t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
		particlePackage = new ArrayList<String>();
		particlePackage.add("StarsParticleSystem");
		t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
		textures.add(t);

		candidates = new ArrayList<ImageCandidate>();
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_1_file_128));
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_1_file_64));
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_1_file_32));
		t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
		particlePackage = new ArrayList<String>();
		particlePackage.add("AutoStarsParticleSystem");
		t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
		textures.add(t);

		candidates = new ArrayList<ImageCandidate>();
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_2_file_128));
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_2_file_64));
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_2_file_32));
		t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
		particlePackage = new ArrayList<String>();
		particlePackage.add("AutoStarsParticleSystem");
		t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
		textures.add(t);

		candidates = new ArrayList<ImageCandidate>();
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_3_file_128));
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_3_file_64));
		candidates.add(new ImageCandidate(R.drawable.auto_res_star_3_file_32));
		t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
		particlePackage = new ArrayList<String>();
		particlePackage.add("AutoStarsParticleSystem");
		t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
		textures.add(t);

		if (0 == textures.size()) {
			// Add default particles
			candidates = new ArrayList<ImageCandidate>();
			candidates.add(new ImageCandidate(context, R.drawable.res_star_3_file_32));
			candidates.add(new ImageCandidate(context, R.drawable.res_star_3_file_16));
			candidates.add(new ImageCandidate(context, R.drawable.res_star_3_file_8));
			t = SDKUtil.getTexture(context, SDKUtil.getCandidates(context, maxSize, candidates.toArray(new ImageCandidate[candidates.size()])));
			particlePackage = new ArrayList<String>();
			particlePackage.add("StarsParticleSystem");
			t.psNames = particlePackage.toArray(new String[particlePackage.size()]);
			textures.add(t);
		}

		// Clears the static context so ImageCandidate no longer refers to this Context after
		// loading.
		ImageCandidate.setContext(null);

		return textures;
	}

	/**
	 * Defines the two built-in systems in code. Both are on layer 1, and Collections.sort is
	 * stable, so the stars system stays ahead of the auto system after sorting.
	 */
	private static ArrayList<ParticleSystem> loadParticleSystems(Context context) {
		ArrayList<ParticleSystem> particles_sys = new ArrayList<ParticleSystem>();

		// Default particle system
		{
			ParticleSystem ps1 = new ParticleSystem();
			ps1.name = "StarsParticleSystem";
			// Type 1 puts this system in the manual list built by filterParticleSystems.
			ps1.type = 1;
			ps1.response = 1;
			ps1.capacity = 2000;
			ps1.movement_type = 1;
			ps1.layer = 1;
			ps1.nr = new int[] { 200 };
			ps1.size = new float[][] { new float[] { 0.08f, 0.09f, 0.1f } };
			ps1.speed = new int[][] { new int[] { 1000, 500 } };
			ArrayList<Integer> effects_aux = new ArrayList<Integer>();
			effects_aux.add(7);
			effects_aux.add(4);
			effects_aux.add(8);
			ps1.effects = listToIntArray(effects_aux);
			ps1.initial_population = 0;
			ps1.inc_population = 10;
			ps1.source_pos = 0;
			ps1.direction = 0;
			ps1.touch_impulse = 0;
			particles_sys.add(ps1);
		}

		// Default auto particle system
		{
			ParticleSystem ps1 = new ParticleSystem();
			ps1.name = "AutoStarsParticleSystem";
			// Type 0 puts this system in the auto list.
			ps1.type = 0;
			ps1.response = 600;
			ps1.capacity = 100;
			ps1.movement_type = 0;
			ps1.layer = 1;
			ps1.nr = new int[] { 10 };
			ps1.size = new float[][] { new float[] { 0.7f, 0.8f, 0.9f } };
			ps1.speed = new int[][] { new int[] { 5000, 10000 } };
			ArrayList<Integer> effects_aux = new ArrayList<Integer>();
			effects_aux.add(10);
			effects_aux.add(7);
			effects_aux.add(2);
			effects_aux.add(3);
			ps1.effects = listToIntArray(effects_aux);
			ps1.initial_population = 1;
			ps1.inc_population = 10;
			ps1.source_pos = 0;
			ps1.direction = 0;
			ps1.touch_impulse = 1;
			particles_sys.add(ps1);
		}

		if (0 == particles_sys.size()) {
			// fallback configuration when no particle system is defined
			ParticleSystem ps = new ParticleSystem();
			ps.name = "StarsParticleSystem";
			ps.type = 1;
			ps.response = 1;
			ps.capacity = 2000;
			ps.movement_type = 1;
			ps.layer = 1;
			ps.nr = new int[] { 200, 200, 200 };
			ps.size = new float[][] { new float[] { 0.05f, 0.1f, 0.15f }, new float[] { 0.08f, 0.09f, 0.1f }, new float[] { 0.08f, 0.09f, 0.1f } };
			ps.speed = new int[][] { new int[] { 1000, 500 } };
			ArrayList<Integer> effects_aux = new ArrayList<Integer>();
			effects_aux.add(3);
			effects_aux.add(5);
			effects_aux.add(7);
			effects_aux.add(10);
			ps.effects = listToIntArray(effects_aux);
			ps.initial_population = 0;
			ps.inc_population = 10;
			ps.source_pos = 0;
			ps.direction = 0;
			ps.touch_impulse = 0;
			particles_sys.add(ps);
		}

		Collections.sort(particles_sys, new Comparator<ParticleSystem>() {
			@Override
			public int compare(ParticleSystem ps1, ParticleSystem ps2) {
				return ps1.layer - ps2.layer;
			}
		});

		return particles_sys;
	}

	/**
	 * Keeps the input order; an empty result is possible and gives a zero-length array to native.
	 */
	private static ArrayList<ParticleSystem> filterParticleSystems(ArrayList<ParticleSystem> all_systems, int filter_type) {

		ArrayList<ParticleSystem> filtered_particle_sys = new ArrayList<ParticleSystem>();

		for (ParticleSystem ps : all_systems)
			if (ps.type == filter_type)
				filtered_particle_sys.add(ps);

		return filtered_particle_sys;
	}

	/**
	 * Each entry of the string array resource is parsed with Integer.valueOf, so a non-numeric
	 * entry throws NumberFormatException and stops initialization.
	 */
	private static Water loadWater(Context context) {
		Water water = new Water();
		ArrayList<Integer> drops = new ArrayList<Integer>();
		String[] public_drops_values_array = context.getResources().getStringArray(R.array.list_water_nr_values);

		for (String drops_str : public_drops_values_array)
			drops.add(Integer.valueOf(drops_str));

		water.nrDrops = listToIntArray(drops);

		return water;
	}

	/**
	 * Five fixed colour tuples form the palette. The speeds list is never filled, so speeds is
	 * always a zero-length array.
	 */
	public static HueChangerData loadHueChangerData(Context context) {
		HueChangerData hue_data = new HueChangerData();
		ArrayList<Tuple> hue_colors = new ArrayList<Tuple>();
		ArrayList<Float> hue_speeds = new ArrayList<Float>();

		hue_colors.add(new Tuple(40.0f,1,1));
		hue_colors.add(new Tuple(0,1,1));
		hue_colors.add(new Tuple(-100,1,1));
		hue_colors.add(new Tuple(100,1,1));
		hue_colors.add(new Tuple(0,0,1));
		
		if (0 == hue_colors.size()) {
			hue_colors.add(new Tuple(0, 1, 1));
			hue_colors.add(new Tuple(0, 1, 1));
			hue_colors.add(new Tuple(0, 1, 1));
		}

		hue_data.color_values = hue_colors.toArray(new Tuple[hue_colors.size()]);
		hue_data.speeds = listToFloatArray(hue_speeds);
		
		return hue_data;
	}

	/**
	 * Unboxes each element; a null element throws NullPointerException. An empty list gives an
	 * empty array.
	 */
	public static int[] listToIntArray(ArrayList<Integer> list) {
		int[] array = new int[list.size()];
		for (int i = 0; i < list.size(); i++)
			array[i] = list.get(i);
		return array;
	}

	/**
	 * Same as listToIntArray but for floats; a null element also throws on unboxing.
	 */
	public static float[] listToFloatArray(ArrayList<Float> list) {
		float[] array = new float[list.size()];
		for (int i = 0; i < list.size(); i++)
			array[i] = list.get(i);
		return array;
	}
}

// Stand-in for the overlap2d runtime's composite model: the item lists of a scene or composite item, as
// the scene JSON names them, and the names of the assets that they and all nested composites use.
package com.telrilin.overlap2d.model;

import com.badlogic.gdx.utils.a_2;

import java.util.LinkedHashSet;
import java.util.Set;

public class CompositeVO {
	public a_2<SimpleImageVO> sImages = new a_2<>();
	public a_2<Image9patchVO> sImage9patchs = new a_2<>();
	public a_2<LabelVO> sLabels = new a_2<>();
	public a_2<CompositeItemVO> sComposites = new a_2<>();
	public a_2<ParticleEffectVO> sParticleEffects = new a_2<>();
	public a_2<SpineVO> sSpineAnimations = new a_2<>();
	public a_2<SpriteAnimationVO> sSpriteAnimations = new a_2<>();
	public a_2<MainItemVO> sLights = new a_2<>();
	public a_2<MainItemVO> sSelectBoxes = new a_2<>();
	public a_2<MainItemVO> sSpriterAnimations = new a_2<>();
	public a_2<MainItemVO> sTextBox = new a_2<>();

	/** Atlases of the images and nine-patches named "atlas>region"; a plain texture path names none. */
	public String[] getRecursiveAtlasList() {
		Set<String> names = new LinkedHashSet<>();
		collect(names, 0);
		return names.toArray(new String[0]);
	}

	public String[] getRecursiveParticleEffectsList() {
		Set<String> names = new LinkedHashSet<>();
		collect(names, 1);
		return names.toArray(new String[0]);
	}

	public String[] getRecursiveSpineAnimationList() {
		Set<String> names = new LinkedHashSet<>();
		collect(names, 2);
		return names.toArray(new String[0]);
	}

	public String[] getRecursiveSpriteAnimationList() {
		Set<String> names = new LinkedHashSet<>();
		collect(names, 3);
		return names.toArray(new String[0]);
	}

	/** Shaders named by any item. */
	public String[] getRecursiveShaderList() {
		Set<String> names = new LinkedHashSet<>();
		collect(names, 4);
		return names.toArray(new String[0]);
	}

	private void collect(Set<String> names, int kind) {
		switch (kind) {
			case 0:
				for (SimpleImageVO item : sImages) addAtlas(names, item.imageName);
				for (Image9patchVO item : sImage9patchs) addAtlas(names, item.imageName);
				break;
			case 1: for (ParticleEffectVO item : sParticleEffects) add(names, item.particleName); break;
			case 2: for (SpineVO item : sSpineAnimations) add(names, item.animationName); break;
			case 3: for (SpriteAnimationVO item : sSpriteAnimations) add(names, item.animationName); break;
			default:
				for (a_2<? extends MainItemVO> items : new a_2[] {sImages, sImage9patchs, sLabels, sComposites, sParticleEffects,
						sSpineAnimations, sSpriteAnimations, sLights, sSelectBoxes, sSpriterAnimations, sTextBox}) {
					for (MainItemVO item : items) add(names, item.shaderName);
				}
		}
		for (CompositeItemVO item : sComposites) {
			if (item.composite != null) item.composite.collect(names, kind);
		}
	}

	private static void addAtlas(Set<String> names, String imageName) {
		int sep = imageName == null ? -1 : imageName.indexOf('>');
		if (sep > 0) names.add(imageName.substring(0, sep));
	}

	private static void add(Set<String> names, String name) {
		if (name != null && !name.isEmpty()) names.add(name);
	}
}

package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder. Despite the name this is NOT the
 * Black Pawn binary-tree packer: it is a plain shelf packer. Sources are taken tallest first and
 * laid in rows from left to right; a row that is full starts a new one below the tallest source of
 * the row above. The border spacing is kept free around the atlas edge, the spacing between
 * neighbouring sources and rows, and the padding around each source. Placements are not stored.
 */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<S> pSources) throws TextureAtlasBuilderException {
		final List<S> sources = new ArrayList<S>(pSources);
		Collections.sort(sources, new Comparator<S>() {
			@Override
			public int compare(final S pA, final S pB) {
				return Integer.compare(pB.getTextureHeight(), pA.getTextureHeight());
			}
		});

		final int border = this.mTextureAtlasBorderSpacing;
		final int right = pAtlasWidth - border;
		final int bottom = pAtlasHeight - border;
		int x = border;
		int y = border;
		int rowHeight = 0;
		for (final S source : sources) {
			final int w = source.getTextureWidth() + 2 * this.mTextureAtlasSourcePadding;
			final int h = source.getTextureHeight() + 2 * this.mTextureAtlasSourcePadding;
			if (x > border && x + w > right) {
				x = border;
				y += rowHeight + this.mTextureAtlasSourceSpacing;
				rowHeight = 0;
			}
			if (x + w > right || y + h > bottom) {
				throw new TextureAtlasBuilderException("A source of " + source.getTextureWidth() + "x" + source.getTextureHeight()
						+ " does not fit in the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
			}
			x += w + this.mTextureAtlasSourceSpacing;
			rowHeight = Math.max(rowHeight, h);
		}
	}
}

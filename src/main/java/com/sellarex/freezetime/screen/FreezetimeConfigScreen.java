/*
 * Shows a right-hand panel listing the local player followed by nearby entities from the client
 * world, and sets FreezetimeState.focusedEntityId when a row is clicked. Layout fields are
 * computed in method_25426, which then fills the list; the list is rebuilt again every 20 calls of
 * method_25393. Rows hold only entity ids, so each draw or click looks the entity up again in the
 * world and copes with it having gone. Drawing tints the panel, draws the title and rows, then a
 * large preview of the selected or focused living entity to the left of the panel.
 */
package com.sellarex.freezetime.screen;

import com.sellarex.freezetime.FreezetimeState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_490;

/**
 * Screen that lists nearby entities in a semi-transparent side panel with
 * mini-previews and allows selecting which entity to focus the orbit on.
 */
public class FreezetimeConfigScreen extends class_437 {
	private final class_437 parent;

	private final List<EntityEntry> entries = new ArrayList<>();
	private int panelX;
	private int panelWidth;
	private int listTop;
	private int listBottom;
	/**
	 * Every row is this many pixels tall, so row positions, hit testing and scroll limits are all
	 * plain multiples of it.
	 */
	private final int entryHeight = 56; // thumbnail size + padding
	private double scrollOffset = 0.0;
	/**
	 * -1 means no row selected. refreshEntities moves it to the focused entity's row, or to -1.
	 */
	private int selectedIndex = -1;

	public FreezetimeConfigScreen(class_437 parent) {
		super(class_2561.method_43470("Freeze Time"));
		this.parent = parent;
	}

	public class_437 getParentScreen() {
		return parent;
	}

	@Override
	protected void method_25426() {
		// The panel takes 35% of the screen width but never less than 260: a width of 1000 gives
		// 350 (panelX 650), while 640 gives 260 (panelX 380).
		this.panelWidth = Math.max(260, (int)(this.field_22789 * 0.35f));
		this.panelX = this.field_22789 - this.panelWidth;
		this.listTop = 36;
		this.listBottom = this.field_22790 - 12;
		refreshEntities();
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}

	@Override
	public boolean method_25421() {
		return true;
	}

	@Override
	public boolean method_25422() {
		return true;
	}

	@Override
	public void method_48267() {
		// Intentionally does nothing.
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		// Tinted overlay behind the panel
		context.method_25294(this.panelX, 0, this.field_22789, this.field_22790, 0xB3000000);
		super.method_25394(context, mouseX, mouseY, deltaTicks);
		// Draw simple title
		context.method_27534(this.field_22793, this.field_22785, this.panelX + this.panelWidth / 2, 16, 0xFFFFFFFF);

		// List entities on the right
		renderEntityList(context);

		// Interactive preview of the selected (or focused) entity
		renderSelectedPreview(context, mouseX, mouseY);
	}

	@Override
	public void method_25393() {
		super.method_25393();
		// Periodically refresh nearby entities (cheap scan)
		this.refreshTicks++;
		// The list is rebuilt every 20 calls, so entities that appear or vanish show up after a
		// short delay.
		if (this.refreshTicks >= 20) {
			this.refreshTicks = 0;
			refreshEntities();
		}
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// Scroll the list when hovering over panel
		if (mouseX >= this.panelX && mouseX <= this.field_22789 && mouseY >= this.listTop && mouseY <= this.listBottom) {
			// The scroll limit is the total list height minus the visible height. With a screen
			// height of 240 the visible height is 192, so 10 rows give 560 - 192 = 368; a list
			// that fits gives 0.
			int maxScroll = Math.max(0, this.entries.size() * this.entryHeight - (this.listBottom - this.listTop));
			this.scrollOffset = class_3532.method_15350(this.scrollOffset - verticalAmount * 12.0, 0.0, maxScroll);
			return true;
		}
		return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubleClick) {
		double mouseX = click.comp_4798();
		double mouseY = click.comp_4799();
		int button = click.method_74245();
		if (button == 0) {
			if (mouseX >= this.panelX && mouseX <= this.field_22789 && mouseY >= this.listTop && mouseY <= this.listBottom) {
				// Converts the cursor height to a row index by adding the scroll offset. For
				// example mouseY 100 with scrollOffset 30 gives (100 - 36 + 30) / 56 = 1, the
				// second row.
				int index = (int)((mouseY - this.listTop + this.scrollOffset) / entryHeight);
				if (index >= 0 && index < this.entries.size()) {
					selectedIndex = index;
					// Update FreezetimeState focused entity id to the selected entity id
					class_1297 selected = this.entries.get(selectedIndex).resolveEntity(this.field_22787);
					// If the entity is no longer in the world, the row is still highlighted but
					// the orbit focus keeps its previous id.
					if (selected != null) {
						FreezetimeState.focusedEntityId = selected.method_5628();
					}
					return true;
				}
			}
		}
		return super.method_25402(click, doubleClick);
	}

	private int refreshTicks = 0;

	private void renderEntityList(class_332 context) {
		if (this.field_22787 == null) return;
		int left = this.panelX + 8;
		int width = this.panelWidth - 16;
		// Only rows near the viewport are visited; the extra 2 cover rows that are partly cut off
		// at the top and bottom.
		int visibleCount = (this.listBottom - this.listTop) / this.entryHeight + 2;
		int startIndex = (int)(this.scrollOffset / this.entryHeight);
		int endIndex = Math.min(this.entries.size(), startIndex + visibleCount);

		for (int i = startIndex; i < endIndex; i++) {
			int y = this.listTop + i * this.entryHeight - (int)this.scrollOffset;
			// Skip rows outside the list area
			if (y + this.entryHeight < this.listTop || y > this.listBottom) continue;
			// A row is highlighted when it is the clicked row or when it holds the orbit focus id,
			// so two rows can be highlighted at once after a click on an entity that failed to
			// resolve.
			boolean selected = i == this.selectedIndex || this.entries.get(i).entityId == FreezetimeState.focusedEntityId;
			if (selected) {
				context.method_25294(left - 2, y - 2, left + width + 2, y + this.entryHeight - 2, 0x33FFFFFF);
			}
			// Thumbnail
			drawEntityThumbnail(context, left, y + 4, this.entries.get(i));
			// Name
			context.method_25303(this.field_22793, this.entries.get(i).label, left + 48 + 4, y + 16, 0xFFFFFFFF);
		}
	}

	private void renderSelectedPreview(class_332 context, int mouseX, int mouseY) {
		if (this.field_22787 == null || this.field_22787.field_1687 == null) return;
		// Determine entity to preview: selected entry or current focus
		class_1297 preview = null;
		if (this.selectedIndex >= 0 && this.selectedIndex < this.entries.size()) {
			preview = this.entries.get(this.selectedIndex).resolveEntity(this.field_22787);
		}
		// Without a valid selected row, the preview falls back to the focus id; only living
		// entities are drawn.
		if (preview == null && FreezetimeState.focusedEntityId != -1) {
			preview = this.field_22787.field_1687.method_8469(FreezetimeState.focusedEntityId);
		}
		if (preview instanceof class_1309 living) {
			int previewLeft = 20;
			int previewRight = this.panelX - 20;
			int previewTop = -10;
			int previewBottom = this.field_22790 - 24;
			// The preview size is a third of its height, capped at 80. A screen height of 240
			// gives (216 + 10) / 3 = 75, i.e. a 150-pixel-wide box centred between x = 20 and
			// panelX - 20.
			int scale = Math.min(80, (previewBottom - previewTop) / 3);
			int centerX = (previewLeft + previewRight) / 2;
			int leftX = centerX - scale;
			int rightX = centerX + scale;
			// Render with dynamic mouse for 3D tracking
			class_490.method_2486(context, leftX, previewTop, rightX, previewBottom, scale, 1.0f, mouseX, mouseY, living);
		}
	}

	private void drawEntityThumbnail(class_332 context, int x, int y, EntityEntry entry) {
		if (this.field_22787 == null) return;
		class_1297 e = entry.resolveEntity(this.field_22787);
		if (e instanceof class_1309 living) {
			// Small 3D preview of living entities
			class_490.method_2486(context, x, y, x + 48, y + 48, 30, 1.0f, 0.0f, 0.0f, living);
		} else if (e != null) {
			// lightweight fallback icon
			class_1799 icon = e.method_31480();
			// Non-living entities fall back to an item icon, drawn only when that stack is present
			// and not empty.
			if (icon != null && !icon.method_7960()) {
				context.method_51427(icon, x + 8, y + 8);
			}
		}
	}

	private void refreshEntities() {
		if (this.field_22787 == null || this.field_22787.field_1687 == null || this.field_22787.field_1724 == null) {
			this.entries.clear();
			return;
		}
		List<class_1297> nearby = new ArrayList<>();
		for (class_1297 e : this.field_22787.field_1687.method_18112()) {
			// Entities failing method_5805 and all class_1542 instances are left out of the list.
			if (!(e.method_5805())) continue;
			if (e instanceof class_1542) continue;
			nearby.add(e);
		}
		// Sort by distance to player
		nearby.sort(Comparator.comparingDouble(a -> a.method_5858(this.field_22787.field_1724)));
		this.entries.clear();
		// Add local player first as selectable
		class_1297 player = this.field_22787.field_1724;
		// The player always sits in row 0. Counting it, the list stops at 50 rows, so at most 49
		// other entities are shown, taken closest first after the sort.
		this.entries.add(new EntityEntry(player, true));
		int count = 1;
		for (class_1297 e : nearby) {
			if (e == player) continue;
			this.entries.add(new EntityEntry(e, false));
			count++;
			if (count >= 50) break;
		}
		// Keep selection stable by focused entity if possible
		this.selectedIndex = -1;
		if (FreezetimeState.focusedEntityId != -1) {
			for (int i = 0; i < this.entries.size(); i++) {
				if (this.entries.get(i).entityId == FreezetimeState.focusedEntityId) {
					this.selectedIndex = i;
					break;
				}
			}
		}
		// Clamp scroll to new size
		int maxScroll = Math.max(0, this.entries.size() * this.entryHeight - (this.listBottom - this.listTop));
		// Clamping keeps the offset in range when the list shrinks; otherwise rows could scroll
		// out of view entirely.
		this.scrollOffset = class_3532.method_15350(this.scrollOffset, 0.0, maxScroll);
	}

	private static final class EntityEntry {
		private final int entityId;
		private final String label;

		/**
		 * The local player's label is prefixed with "You" so it stands out from other entities
		 * that share its name.
		 */
		private EntityEntry(class_1297 entity, boolean includeYou) {
			this.entityId = entity.method_5628();
			String name = entity.method_5476().getString();
			this.label = includeYou ? ("You (" + name + ")") : name;
		}

		/**
		 * Returns null once the world no longer holds this id, and callers treat that as nothing
		 * to draw or select.
		 */
		private class_1297 resolveEntity(class_310 client) {
			if (client == null || client.field_1687 == null) return null;
			return client.field_1687.method_8469(this.entityId);
		}
	}
}

/*
 * Builds a panel pinned to the right edge that lists up to fifty entities from
 * field_22787.field_1687, filtered by eight toggle buttons and ordered by method_5858 against
 * field_1724. method_25426 lays out the buttons and list bounds, then runs the first
 * refreshEntities. The list is rebuilt every twentieth method_25393 call and on each toggle.
 * Clicking a row whose entity still resolves writes its id to FreezetimeState.focusedEntityId,
 * which the highlight, the model preview and the next refresh read back. FreezetimeState.uiHidden
 * suppresses the panel's drawing, scrolling, clicking and both button flags.
 */
package com.sellarex.freezetime.screen;

import com.sellarex.freezetime.FreezetimeState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_490;
import net.minecraft.class_5354;

public class FreezetimePauseScreen extends class_437 {
	/**
	 * Rebuilt from scratch by refreshEntities; row i sits at listTop + i * entryHeight -
	 * scrollOffset, so list order is display order.
	 */
	private final List<EntityEntry> entries = new ArrayList<>();
	private int panelX;
	private int panelWidth;
	private int listTop;
	private int listBottom;
	private final int entryHeight = 56;
	/**
	 * Pixels scrolled down the list, kept between 0 and entries.size() * entryHeight minus the
	 * list height, or 0 when all rows fit.
	 */
	private double scrollOffset = 0;
    /**
     * Index into entries, or -1 for no row; each refresh resets it and then sets it again from
     * focusedEntityId.
     */
    private int selectedIndex = -1;

	private int refreshTicks = 0;
	private final List<class_4185> filterButtons = new ArrayList<>();
	private boolean filterPlayers = true;
	private boolean filterHostile = true;
	private boolean filterFriendly = true;
	private boolean filterNeutral = true;
	private boolean filterProjectiles = true;
	private boolean filterXp = false;
	private boolean filterVehicles = false;
	private boolean filterItems = false;

	public FreezetimePauseScreen() {
		super(class_2561.method_43470("Freeze Time"));
	}

	@Override
	public boolean method_25421() {
		return true;
	}

	@Override
	public boolean method_25422() {
		return false;
	}

	public void method_48267() {
	}

    @Override
	protected void method_25426() {
		// Worked layout: with field_22789 = 1000 the panel is 350 wide at panelX 650, and each
		// column is (350 - 22) / 2 = 164. With 600, the 210 result is raised to the 260 minimum,
		// giving panelX 340.
		int sidebarWidth = (int) (this.field_22789 * 0.35f);
		this.panelWidth = Math.max(260, sidebarWidth);
		this.panelX = this.field_22789 - this.panelWidth;
		int padding = 8;
        int startY = 30;
        int colW = (panelWidth - 22) / 2;
        int btnH = 18;
        int gap = 4;

		// Cleared so a repeated method_25426 call leaves only the current layout's buttons in the
		// list that method_25393 updates.
		filterButtons.clear();
        int x = panelX + padding;
        int y = startY;

        // Row 1: Players | Hostile
        filterButtons.add(addFilterButton(x, y, colW, "Players", () -> filterPlayers = !filterPlayers));
        filterButtons.add(addFilterButton(x + colW + gap, y, colW, "Hostile Mobs", () -> filterHostile = !filterHostile));
        y += btnH + gap;

        // Row 2: Friendly | Neutral
        filterButtons.add(addFilterButton(x, y, colW, "Friendly Mobs", () -> filterFriendly = !filterFriendly));
        filterButtons.add(addFilterButton(x + colW + gap, y, colW, "Neutral Mobs", () -> filterNeutral = !filterNeutral));
        y += btnH + gap;

        // Row 3: Projectiles | XP Orbs
        filterButtons.add(addFilterButton(x, y, colW, "Projectiles", () -> filterProjectiles = !filterProjectiles));
        filterButtons.add(addFilterButton(x + colW + gap, y, colW, "XP Orbs", () -> filterXp = !filterXp));
        y += btnH + gap;

        // Row 4: Vehicles | Items
        filterButtons.add(addFilterButton(x, y, colW, "Vehicles", () -> filterVehicles = !filterVehicles));
        filterButtons.add(addFilterButton(x + colW + gap, y, colW, "Items", () -> filterItems = !filterItems));

		// Button rows sit at y = 30, 52, 74 and 96, so the list starts at 96 + 18 + 6 = 120 and
		// ends 12 above field_22790.
		this.listTop = y + btnH + 6;
		this.listBottom = this.field_22790 - 12;
        // Must follow the listTop and listBottom assignments, because the refresh clamps
        // scrollOffset against them.
        refreshEntities();
	}

    @Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		// Right panel background
		if (!FreezetimeState.uiHidden) {
			context.method_25294(panelX, 0, field_22789, field_22790, 0xB3000000);
		}
		// The panel fill comes before super's pass and the title, list and preview come after it,
		// so those three are layered over the fill.
		super.method_25394(context, mouseX, mouseY, delta);
		if (!FreezetimeState.uiHidden) {
			drawTitle(context);
			renderEntityList(context);
			renderSelectedPreview(context, mouseX, mouseY);
		}
	}

    @Override
	public void method_25393() {
		super.method_25393();
		// Sets both button flags from uiHidden on every call, so hiding takes effect without
		// another layout.
		for (class_4185 b : filterButtons) {
			b.field_22764 = !FreezetimeState.uiHidden;
			b.field_22763 = !FreezetimeState.uiHidden;
		}
		refreshTicks++;
		if (refreshTicks >= 20) {
			refreshTicks = 0;
			refreshEntities();
		}
	}

	@Override
	public boolean method_25401(double mouseX, double mouseY, double amountX, double amountY) {
		if (FreezetimeState.uiHidden) return false;
		if (mouseX >= panelX && mouseX <= this.field_22789 && mouseY >= listTop && mouseY <= listBottom) {
			int maxScroll = Math.max(0, entries.size() * entryHeight - (listBottom - listTop));
			// Each unit of amountY moves 12 pixels. With 10 rows and a 400-pixel list, maxScroll
			// is 560 - 400 = 160.
			scrollOffset = class_3532.method_15350(scrollOffset - amountY * 12.0, 0, maxScroll);
			return true;
		}
		return super.method_25401(mouseX, mouseY, amountX, amountY);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		if (FreezetimeState.uiHidden) return false;
		double mouseX = click.comp_4798();
		double mouseY = click.comp_4799();
		int button = click.method_74245();
		// Only button 0 inside the list area selects a row; other clicks, and clicks below the
		// last row, fall through to super.
		if (button == 0 && mouseX >= panelX && mouseX <= this.field_22789 && mouseY >= listTop && mouseY <= listBottom) {
			// Maps the click into content coordinates: with listTop 120, scrollOffset 100 and
			// mouseY 200, rel is 180 and index is 180 / 56 = 3.
			double rel = mouseY - listTop + scrollOffset;
			int index = (int) (rel / entryHeight);
			if (index >= 0 && index < entries.size()) {
                // Set even when the entity no longer resolves; focusedEntityId then keeps its old
                // value, and the next refresh reselects that row.
                selectedIndex = index;
                class_1297 e = entries.get(index).resolveEntity(this.field_22787);
                if (e != null) {
                    // Track the focused target
                    FreezetimeState.focusedEntityId = e.method_5628();
                }
				return true;
			}
		}
        return super.method_25402(click, doubled);
	}

	private void renderEntityList(class_332 context) {
		if (field_22787 == null) return;
		int x = panelX + 8;
		int w = panelWidth - 16;
		// Visits only rows that can overlap the list area. With scrollOffset 100 and a 400-pixel
		// area, start is 1 and end is at most 1 + 7 + 2 = 10; the extra two cover partly visible
		// rows.
		int startIndex = (int) (scrollOffset / entryHeight);
		int endIndex = Math.min(entries.size(), startIndex + ((listBottom - listTop) / entryHeight) + 2);
		for (int i = startIndex; i < endIndex; i++) {
			int y = listTop + i * entryHeight - (int) scrollOffset;
            if (y + entryHeight < listTop || y > listBottom) continue;
            // A row is highlighted if it is the clicked row or carries the focused id.
            boolean selected = i == selectedIndex || entries.get(i).entityId == FreezetimeState.focusedEntityId;
            if (selected) {
				context.method_25294(x - 2, y - 2, x + w + 2, y + entryHeight - 2, 0x33FFFFFF);
			}
			String label = entries.get(i).label;
			float scale = 1.25f;
			int textX = x + 12;
			int textY = y + 14;
			var matrices = context.method_51448();
			matrices.pushMatrix();
			matrices.translate(textX, textY);
			matrices.scale(scale, scale);
			context.method_25303(this.field_22793, label, 0, 0, 0xFFFFFFFF);
			matrices.popMatrix();
		}
	}

    private void renderSelectedPreview(class_332 context, int mouseX, int mouseY) {
        if (field_22787 == null || field_22787.field_1687 == null) return;
        class_1297 toDraw = null;
        // The clicked row wins, and the focused id is the fallback. The fallback is looked up
        // directly, so the preview can show an entity that is filtered out or beyond the 50-row
        // cap.
        if (selectedIndex >= 0 && selectedIndex < entries.size()) {
            toDraw = entries.get(selectedIndex).resolveEntity(this.field_22787);
        }
        if (toDraw == null && FreezetimeState.focusedEntityId != -1) {
            toDraw = field_22787.field_1687.method_8469(FreezetimeState.focusedEntityId);
        }
        // Anything that is not a class_1309, including null, draws no preview.
        if (!(toDraw instanceof class_1309 living)) return;

        int initialLeft = 20;
        int initialRight = panelX - 20;
        int top = -10;
        int bottom = this.field_22790 - 24;
        // With field_22790 = 300 the span is 276 - (-10) = 286, and a third of that is 95, so
        // heightPx is 80. The box then spans centerX ± 80, centred between 20 and panelX - 20.
        int heightPx = Math.min(80, (bottom - top) / 3);
        int centerX = (initialLeft + initialRight) / 2;
        int left = centerX - heightPx;
        int right = centerX + heightPx;
        // Model size is capped at a third of the available height
        class_490.method_2486(context, left, top, right, bottom, heightPx, 1.0f, mouseX, mouseY, living);
    }

    private void drawTitle(class_332 context) {
        String title = "Freezetime";
        float scale = 2.0f;
        int textWidth = this.field_22793.method_1727(title);
        // Centres at the scaled width: a 50-pixel string at scale 2 is 100 wide, so with
        // field_22789 = 1000 it starts at 500 - 50 = 450.
        int x = (int) (this.field_22789 / 2.0f - (textWidth * scale) / 2.0f);
        int y = 6;
        var matrices = context.method_51448();
        matrices.pushMatrix();
        matrices.translate(x, y);
        matrices.scale(scale, scale);
        context.method_25303(this.field_22793, title, 0, 0, 0xFFFFFFFF);
        matrices.popMatrix();
    }

	private void drawEntityThumbnail(class_332 context, int x1, int y1, EntityEntry entry) {
	}

	/**
	 * Holds only the id and a label taken at refresh time, with no entity reference, so each use
	 * looks the entity up again.
	 */
	private static final class EntityEntry {
		private final int entityId;
		private final String label;

		private EntityEntry(class_1297 entity, boolean selfEntry) {
			this.entityId = entity.method_5628();
			String name;
			if (entity instanceof class_1657 player) {
				name = player.method_5477().getString();
			} else {
				name = entity.method_5864().method_5897().getString();
			}
			// Null or blank names fall back to the id, e.g. id 42 gives Entity 42.
			if (name == null || name.isBlank()) name = "Entity " + this.entityId;
			this.label = name;
		}

		/**
		 * Returns null when the client or field_1687 is missing or the id no longer resolves, so
		 * callers must null-check.
		 */
		private class_1297 resolveEntity(class_310 minecraftClient) {
			if (minecraftClient == null || minecraftClient.field_1687 == null) return null;
			return minecraftClient.field_1687.method_8469(entityId);
		}
	}

	private void refreshEntities() {
        // Without field_1687 or field_1724 the list is emptied rather than left stale.
        if (field_22787 == null || field_22787.field_1687 == null || field_22787.field_1724 == null) { entries.clear(); return; }
        List<class_1297> entitiesList = new ArrayList<>();
        for (class_1297 e : field_22787.field_1687.method_18112()) {
			if (!e.method_5805()) continue;
			if (!includeEntity(e)) continue;
			entitiesList.add(e);
		}
        // Put nearby entities first for usefulness
        entitiesList.sort((first, second) -> Double.compare(first.method_5858(field_22787.field_1724), second.method_5858(field_22787.field_1724)));
        entries.clear();
        // Include the player as first entry when players are shown
        int added = 0;
        class_1297 selfEntity = field_22787.field_1724;
        if (filterPlayers) {
            // field_1724 is added here without the method_5805 check, and the loop below skips it
            // so it cannot appear twice.
            entries.add(new EntityEntry(selfEntity, true));
            added = 1;
        }
        for (class_1297 entity : entitiesList) {
            if (entity == selfEntity) continue;
            entries.add(new EntityEntry(entity, false));
            added++;
            if (added >= 50) break;
        }

        // Keep selection stable across refreshes if possible
        selectedIndex = -1;
        if (FreezetimeState.focusedEntityId != -1) {
            // If the focused id is no longer listed, no row stays selected.
            for (int i = 0; i < entries.size(); i++) {
                if (entries.get(i).entityId == FreezetimeState.focusedEntityId) {
                    selectedIndex = i; break;
                }
            }
        }

		// Re-clamped because a shorter list can leave the offset past the new maximum.
		int maxScroll = Math.max(0, entries.size() * entryHeight - (listBottom - listTop));
		scrollOffset = class_3532.method_15350(scrollOffset, 0, maxScroll);
	}

	private boolean includeEntity(class_1297 entity) {
		// The first matching check wins, so an entity that is both class_1588 and class_5354
		// follows filterHostile. class_1296 and class_1308 both map to filterFriendly.
		if (entity instanceof class_1657) return filterPlayers;
		if (entity instanceof class_1303) return filterXp;
		if (entity instanceof class_1542) return filterItems;
		if (entity instanceof class_1690 || entity instanceof class_1688) return filterVehicles;
		if (entity instanceof class_1676) return filterProjectiles;
		if (entity instanceof class_1588) return filterHostile;
		if (entity instanceof class_5354) return filterNeutral;
		if (entity instanceof class_1296) return filterFriendly;
		if (entity instanceof class_1308) return filterFriendly;
		// Everything else counts as neutral
		return filterNeutral;
	}

	private class_4185 addFilterButton(int x, int y, int width, String label, Runnable toggler) {
		// The handler flips the flag, relabels from the new value and rebuilds the list, so rows
		// change at once instead of on the next twentieth call.
		class_4185 button = class_4185.method_46430(class_2561.method_43470(filterLabel(label, true)), buttonWidget -> {
				toggler.run();
				buttonWidget.method_25355(class_2561.method_43470(filterLabel(label, false)));
				refreshEntities();
			})
			.method_46434(x, y, width, 18)
			.method_46431();
		this.method_37063(button);
		// The label must match a case in filterLabel; an unmatched name always shows ON.
		button.method_25355(class_2561.method_43470(filterLabel(label, false)));
		return button;
	}

	private String filterLabel(String name, boolean initial) {
		boolean selected = switch (name) {
			case "Players" -> filterPlayers;
			case "Hostile Mobs" -> filterHostile;
			case "Friendly Mobs" -> filterFriendly;
			case "Neutral Mobs" -> filterNeutral;
			case "Projectiles" -> filterProjectiles;
			case "XP Orbs" -> filterXp;
			case "Vehicles" -> filterVehicles;
			case "Items" -> filterItems;
			default -> true;
		};
		return name + " (" + (selected ? "ON" : "OFF") + ")";
	}
}

// Stand-in for Bukkit's PlayerInventory: 36 slots and the one held in hand.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private ItemStack[] items = new ItemStack[36];
	private int held;

	public void clear() {
		items = new ItemStack[36];
	}

	public ItemStack[] getContents() {
		ItemStack[] copy = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++) {
			copy[i] = items[i] == null ? null : new ItemStack(items[i].getType(), items[i].getAmount());
		}
		return copy;
	}

	public void setContents(ItemStack[] contents) {
		items = contents.clone();
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}

	public ItemStack getItemInHand() {
		return items[held];
	}

	public void setItemInHand(ItemStack item) {
		items[held] = item;
	}

	// Adds onto a stack of the same material, else into the first empty slot.
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int empty = -1;
			for (int i = 0; i < items.length && item != null; i++) {
				// Unlike Bukkit, no maximum stack size is kept here, so stacks grow without limit,
				// and items that find no slot are dropped without being returned.
				if (items[i] != null && items[i].getType() == item.getType()) {
					items[i].setAmount(items[i].getAmount() + item.getAmount());
					item = null;
				} else if (items[i] == null && empty < 0) {
					empty = i;
				}
			}
			if (item != null && empty >= 0) {
				items[empty] = item;
			}
		}
	}

	@Override
	public String toString() {
		List<ItemStack> stacks = new ArrayList<>();
		for (ItemStack item : items) {
			if (item != null) {
				stacks.add(item);
			}
		}
		return stacks.toString();
	}
}

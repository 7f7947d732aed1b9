// Stand-in for Minecraft's ItemStack: a count of one item.
package net.minecraft.item;

public class ItemStack {

    /** The empty stack, held by empty slots. */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Whether the stack holds nothing (isEmpty). */
    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    /** The stack's item (getItem). */
    public Item func_77973_b() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void shrink(int amount) {
        count -= amount;
    }
}

// Stand-in for Baubles' BaublesContainer: the seven bauble slots of one player.
package baubles.api.cap;

import baubles.api.IBauble;

import java.util.Arrays;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class BaublesContainer implements IBaublesItemHandler {

    private final ItemStack[] slots = new ItemStack[7];

    public BaublesContainer() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    @Override
    public int getSlots() {
        return slots.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return slots[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        slots[slot] = stack;
    }

    @Override
    public boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player) {
        // This stub accepts only items that implement IBauble, whereas Baubles itself checks the
        // stack's bauble capability.
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof IBauble)) {
            return false;
        }
        IBauble bauble = (IBauble) stack.func_77973_b();
        return Arrays.stream(bauble.getBaubleType(stack).getValidSlots()).anyMatch(valid -> valid == slot)
                && bauble.canEquip(stack, player);
    }
}

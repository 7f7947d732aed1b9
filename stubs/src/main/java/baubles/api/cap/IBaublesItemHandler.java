// Stand-in for Baubles' IBaublesItemHandler: a player's bauble slots.
package baubles.api.cap;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBaublesItemHandler {

    int getSlots();

    /** What the slot holds, or the empty stack. */
    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);

    /** Whether the stack is a bauble that may be worn in that slot by that player. */
    boolean isItemValidForSlot(int slot, ItemStack stack, EntityLivingBase player);
}

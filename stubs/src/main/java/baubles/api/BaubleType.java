// Stand-in for Baubles' BaubleType: the kind of bauble, and the slots it may be worn in.
package baubles.api;

public enum BaubleType {
    AMULET(0);

    private final int[] validSlots;

    BaubleType(int... validSlots) {
        this.validSlots = validSlots;
    }

    public int[] getValidSlots() {
        return validSlots;
    }
}

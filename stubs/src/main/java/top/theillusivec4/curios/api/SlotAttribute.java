// Stand-in for Curios' SlotAttribute: the attribute that grants extra slots of one slot type, one per identifier.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class SlotAttribute extends Attribute {
    private static final Map<String, Holder<Attribute>> SLOT_ATTRIBUTES = new HashMap<>();
    public final String identifier;

    private SlotAttribute(String identifier) {
        super("curios.identifier." + identifier, 0);
        this.identifier = identifier;
    }

    public static Holder<Attribute> getOrCreate(String identifier) {
        return SLOT_ATTRIBUTES.computeIfAbsent(identifier, id -> Holder.direct(new SlotAttribute(id)));
    }
}

// Stand-in for Iron's Spells' ICastDataSerializable: data a cast keeps for its recasts.
package io.redspace.ironsspellbooks.api.spells;

public interface ICastDataSerializable {
}

// Stand-in for Iron's Spells' RecastResult: why a recast window ended.
package io.redspace.ironsspellbooks.capabilities.magic;

public enum RecastResult {
    TIMEOUT, USED_ALL_RECASTS, COUNTERSPELL
}

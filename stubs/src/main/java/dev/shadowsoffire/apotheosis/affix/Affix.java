// Stand-in for Apotheosis' Affix: an entry of the affix registry, referred to by holder.
package dev.shadowsoffire.apotheosis.affix;

public class Affix {
}

package com.evdarel.fragment;

/**
 * Empty interface with no members. Implementing it adds no behaviour.
 */
public abstract interface FragmentMarker
{
}

// Stand-in for MultiSnapRecyclerView's SnapGravity (com.takusemba.multisnaprecyclerview): which edge of an item MultiSnapHelper lines up.
package com.takusemba.multisnaprecyclerview;

public enum SnapGravity {
    START, CENTER, END
}

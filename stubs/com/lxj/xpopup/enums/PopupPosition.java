// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums): the side of the anchor view a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}

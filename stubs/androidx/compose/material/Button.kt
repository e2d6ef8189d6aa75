// Stand-in for Compose Material 2's Button and ButtonDefaults (androidx.compose.material): the M2 API the project calls, drawn by material3's Button.
package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** The colours of a [Button], kept as the material3 colours they map to. */
@Immutable
class ButtonColors internal constructor(internal val material3: androidx.compose.material3.ButtonColors)

object ButtonDefaults {
    /** M2 names mapped to material3's: background → container; the content colour follows the background as in M2. */
    @Composable
    fun buttonColors(
        backgroundColor: Color,
        disabledBackgroundColor: Color,
        disabledContentColor: Color,
    ): ButtonColors = ButtonColors(
        androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = contentColorFor(backgroundColor),
            disabledContainerColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor,
        )
    )
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) {
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors.material3,
        content = content,
    )
}

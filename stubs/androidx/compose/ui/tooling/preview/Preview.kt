// Stand-in for Compose ui-tooling-preview's Preview (androidx.compose.ui.tooling.preview): the marker that names a composable for the IDE's preview.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
annotation class Preview(val name: String = "")

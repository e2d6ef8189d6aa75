package com.alvenia.ielts.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.alvenia.ielts.ui.viewmodel.VIPViewModel

// Preview entry point for the VIP screen.
@Preview
@Composable
fun VIPScreenPreview() {
    // Previews with a no-op back action and a fresh view model.
    VIPScreen(backClick = {}, viewModel = VIPViewModel())
}

package com.selnovel.srpski.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Deep blue on a warm off-white: the surfaces stand out from the background, and text stays dark.
private val SelnovelColors = lightColorScheme(
    primary = Color(0xFF1E4E8C),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFD6E3F7),
    onPrimaryContainer = Color(0xFF0B2447),
    background = Color(0xFFF4F1EA),
    surface = Color.White,
    onSurface = Color(0xFF1B1B1F),
    onSurfaceVariant = Color(0xFF5A5D66),
)

@Composable
fun SelnovelTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = SelnovelColors, typography = Typography(), content = content)
}

package compat;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under the name the splash screen extends. */
public abstract class CompatActivity extends AppCompatActivity {
}

package com.tornerio.build;

import org.jetbrains.kotlin.android.synthetic.AndroidComponentRegistrar;
import org.jetbrains.kotlin.cli.common.CLIConfigurationKeys;
import org.jetbrains.kotlin.cli.common.messages.MessageCollector;
import org.jetbrains.kotlin.com.intellij.mock.MockProject;
import org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar;
import org.jetbrains.kotlin.config.CompilerConfiguration;

/**
 * Build tool, not app code: lets kotlinc 1.9 run the kotlin-android-extensions plugin (kotlinx.android.synthetic)
 * that makes the app's synthetic view properties from src/main/res/layout. The real registrar reports
 * "no longer supported" as an error before it registers; this one hides that report only.
 */
public class AndroidExtensionsRegistrar implements ComponentRegistrar {
    @Override
    public void registerProjectComponents(MockProject project, CompilerConfiguration configuration) {
        MessageCollector collector = configuration.get(CLIConfigurationKeys.MESSAGE_COLLECTOR_KEY);
        configuration.put(CLIConfigurationKeys.MESSAGE_COLLECTOR_KEY, MessageCollector.Companion.getNONE());
        try {
            new AndroidComponentRegistrar().registerProjectComponents(project, configuration);
        } finally {
            if (collector != null) {
                configuration.put(CLIConfigurationKeys.MESSAGE_COLLECTOR_KEY, collector);
            }
        }
    }

    @Override
    public boolean getSupportsK2() {
        return false;
    }
}

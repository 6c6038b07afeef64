/*
 * Tools > Language menu action that hands the en:US locale to the language helper.
 */
package rs.co.jalnerex.aspen.gui.module.login.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

/**
 * Position 10 puts it ahead of Chinese (20), Indonesian (30) and Russian (40) in the Language
 * submenu.
 */
@ActionID(category = "Tools", id = "rs.co.jalnerex.aspen.gui.module.login.actions.EnglishLanguageAction")
@ActionRegistration(displayName = "#CTL_EnglishLanguageAction")
@ActionReference(path = "Menu/Tools/Language", position = 10)
public final class EnglishLanguageAction implements ActionListener {

    /**
     * The helper is fetched once per action instance and reused on each click.
     */
    private LanguageChangerHelper lch = LanguageChangerHelper.getInstance();
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // Sets the --locale value in aspen_console.conf to en:US.
        lch.changeLanguage("en:US");
    }
}

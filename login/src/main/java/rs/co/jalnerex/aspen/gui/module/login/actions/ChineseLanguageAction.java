/*
 * Tools > Language menu action that hands the zh:CN locale to the language helper.
 */
package rs.co.jalnerex.aspen.gui.module.login.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.openide.awt.ActionID;
import org.openide.awt.ActionReference;
import org.openide.awt.ActionRegistration;

/**
 * Position 20 places it after English (10) and before Indonesian (30), and the leading # makes the
 * display name a resource bundle key.
 */
@ActionID(category = "Tools", id = "rs.co.jalnerex.aspen.gui.module.login.actions.ChineseLanguageAction")
@ActionRegistration(displayName = "#CTL_ChineseLanguageAction")
@ActionReference(path = "Menu/Tools/Language", position = 20)
public final class ChineseLanguageAction implements ActionListener {

    private LanguageChangerHelper lch = LanguageChangerHelper.getInstance();
    
    /**
     * The event itself is never read, so every click sends the same string.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
       // Sets the --locale value in aspen_console.conf to zh:CN.
       lch.changeLanguage("zh:CN");
    }
}

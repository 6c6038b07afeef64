package rs.co.jalnerex.aspen.gui.module.login.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class EnglishLanguageAction implements ActionListener {

    private LanguageChangerHelper lch = LanguageChangerHelper.getInstance();
    
    @Override
    public void actionPerformed(ActionEvent e) {
        // Sets the --locale value in aspen_console.conf to en:US.
        lch.changeLanguage("en:US");
    }
}

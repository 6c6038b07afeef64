/*
 * Splits one line of a saved script into tokens for RSyntaxTextArea highlighting and marks known
 * property names within it. getTokenList runs a character state machine over the line, producing
 * whitespace runs, one-character separators, digit runs, single-quoted strings, end-of-line
 * comments that start at a slash, and identifiers that take every other character, double quotes
 * included. Every token is emitted through the addToken override. It looks identifier text up in
 * the map built by getWordsToHighlight and swaps in the mapped token type when found. Because a
 * double quote is not a delimiter, a quoted key such as "%mass" becomes one identifier with its
 * quotes, which is why the map keys carry quote characters.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.savedscript;

import javax.swing.text.Segment;

import org.fife.ui.rsyntaxtextarea.AbstractTokenMaker;
import org.fife.ui.rsyntaxtextarea.RSyntaxUtilities;
import org.fife.ui.rsyntaxtextarea.Token;
import org.fife.ui.rsyntaxtextarea.TokenMap;

public class VisualizationTokenMaker extends AbstractTokenMaker {
    /**
     * Builds the lookup table consulted in addToken. The base class keeps the returned map in its
     * wordsToHighlight field.
     */
    @Override
    public TokenMap getWordsToHighlight() {

        TokenMap tokenMap = new TokenMap();

        // Each key includes its surrounding double quotes, so only the quoted form matches. A bare
        // %charge stays a plain identifier, and '%charge' in single quotes becomes a string token
        // that is never looked up.
        tokenMap.put("\"%charge\"", Token.RESERVED_WORD);
        tokenMap.put("\"%mass\"", Token.RESERVED_WORD);
        tokenMap.put("\"%radius\"", Token.RESERVED_WORD);
        tokenMap.put("\"%color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%pos\"", Token.RESERVED_WORD);
        tokenMap.put("\"%space\"", Token.RESERVED_WORD);
        tokenMap.put("\"%shape\"", Token.RESERVED_WORD);
        tokenMap.put("\"%length\"", Token.RESERVED_WORD);
        tokenMap.put("\"%stiffness\"", Token.RESERVED_WORD);
        tokenMap.put("\"%visible\"", Token.RESERVED_WORD);
        tokenMap.put("\"%glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%glow_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%glow_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%text\"", Token.RESERVED_WORD);
        tokenMap.put("\"%scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%ttl\"", Token.RESERVED_WORD);
        
        // Each indexed family here and below covers indices 0 through 8 only, so for example
        // "%label9" is not highlighted.
        tokenMap.put("\"%label0\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8\"", Token.RESERVED_WORD);
        
        
        tokenMap.put("\"%label0_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_scale\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_scale\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_start\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_start\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_duration\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_duration\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_max_distance\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_max_distance\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_color\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_font\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_font\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_offset\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_shadow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_shadow_color\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%label0_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label1_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label2_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label3_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label4_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label5_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label6_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label7_shadow_offset\"", Token.RESERVED_WORD);
        tokenMap.put("\"%label8_shadow_offset\"", Token.RESERVED_WORD);
        
        // The level families follow the same 0 through 8 indexing as the label families above.
        tokenMap.put("\"%level0_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level1_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level2_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level3_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level4_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level5_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level6_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level7_links\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level8_links\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"%level0_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level1_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level2_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level3_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level4_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level5_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level6_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level7_glow_color\"", Token.RESERVED_WORD);
        tokenMap.put("\"%level8_glow_color\"", Token.RESERVED_WORD);

        // These names have no percent prefix but still match only with their double quotes, since
        // the lookup compares the whole identifier text.
        tokenMap.put("\"CAM2D_PAN_SPEED\"", Token.RESERVED_WORD);
        tokenMap.put("\"CAM2D_ZOOM_SPEED\"", Token.RESERVED_WORD);
        tokenMap.put("\"CAM3D_MOVE_SPEED\"", Token.RESERVED_WORD);
        tokenMap.put("\"CAM3D_ROTATION_SPEED\"", Token.RESERVED_WORD);
        tokenMap.put("\"FRAMES_RAMP_UP\"", Token.RESERVED_WORD);
        tokenMap.put("\"INITIAL_CAMERA_DISTANCE\"", Token.RESERVED_WORD);
        tokenMap.put("\"LIGHTING\"", Token.RESERVED_WORD);
        tokenMap.put("\"MAX_LABEL_DRAW_DISTANCE\"", Token.RESERVED_WORD);
        tokenMap.put("\"MAX_TPF\"", Token.RESERVED_WORD);
        tokenMap.put("\"SECTOR_SIZE\"", Token.RESERVED_WORD);
        tokenMap.put("\"SKYBOX_FILENAME\"", Token.RESERVED_WORD);
        tokenMap.put("\"BACKGROUND_COLOR\"", Token.RESERVED_WORD);
        tokenMap.put("\"VIEW_FRUSTUM_FAR_PLANE\"", Token.RESERVED_WORD);

        tokenMap.put("\"AMBIENT_LIGHT_COLOR\"", Token.RESERVED_WORD);
        tokenMap.put("\"AMBIENT_LIGHT_INTENSITY\"", Token.RESERVED_WORD);
        tokenMap.put("\"LABEL_COLOR\"", Token.RESERVED_WORD);
        tokenMap.put("\"DIRECTIONAL_LIGHT_COLOR\"", Token.RESERVED_WORD);
        tokenMap.put("\"FIXED_NODE_ORIENTATION\"", Token.RESERVED_WORD);
        tokenMap.put("\"SHOW_LABELS_ON_MOUSE_OVER\"", Token.RESERVED_WORD);
        tokenMap.put("\"DEFAULT_CHARGE\"", Token.RESERVED_WORD);
        tokenMap.put("\"DEFAULT_Ke\"", Token.RESERVED_WORD);
        tokenMap.put("\"DEFAULT_MASS\"", Token.RESERVED_WORD);
        tokenMap.put("\"DEFAULT_RADIUS\"", Token.RESERVED_WORD);
        tokenMap.put("\"DEFAULT_SPRING_LEN\"", Token.RESERVED_WORD);
        tokenMap.put("\"FIELD_DAMPING\"", Token.RESERVED_WORD);
        tokenMap.put("\"Kf\"", Token.RESERVED_WORD);
        tokenMap.put("\"MAX_SPEED\"", Token.RESERVED_WORD);
        tokenMap.put("\"SPRING_DAMPING\"", Token.RESERVED_WORD);
        tokenMap.put("\"VELOCITY_DAMPING\"", Token.RESERVED_WORD);
        tokenMap.put("\"FIELD_MATRIX_SAME_SIGN\"", Token.RESERVED_WORD);
        tokenMap.put("\"FIELD_MATRIX_DIFFERENT_SIGN\"", Token.RESERVED_WORD);

        tokenMap.put("\"QUERY\"", Token.RESERVED_WORD);
        tokenMap.put("\"DIMENSIONALITY\"", Token.RESERVED_WORD);
        tokenMap.put("\"RULESET\"", Token.RESERVED_WORD);
        
        tokenMap.put("\"SLEEP_TIME\"", Token.RESERVED_WORD);
        tokenMap.put("\"NUMBER_OF_EVENTS\"", Token.RESERVED_WORD);
        
        // RESERVED_WORD_2 lets these two keys take a style separate from the RESERVED_WORD
        // properties.
        tokenMap.put("\"*id\"", Token.RESERVED_WORD_2);
        tokenMap.put("\"*type\"", Token.RESERVED_WORD_2);
        return tokenMap;
    }

    /**
     * Builds the token list for one line held in text, where startOffset is the document offset of
     * text.offset. The tokens are chained by the base class, and the list always ends with a null
     * token.
     */
    @Override
    public Token getTokenList(Segment text, int initialTokenType, int startOffset) {

        // Drops the tokens from the previous call so the list holds only this line.
        resetTokenList();

        char[] array = text.array;
        int offset = text.offset;
        int count = text.count;
        int end = offset + count;

        // Turns an array index into a document offset: a token starting at index i begins at
        // newStartOffset + i. For example, offset 100 and startOffset 500 give 400, so index 103
        // maps to offset 503.
        int newStartOffset = startOffset - offset;

        int currentTokenStart = offset;
        // The state starts as the caller's token type. Token.NULL means no token is open, and a
        // type with no case of its own is handled as IDENTIFIER through the default fall-through.
        int currentTokenType = initialTokenType;
        for (int i = offset; i < end; i++) {
            char c = array[i];
            switch (currentTokenType) {

                case Token.NULL:
                    // In this state each character opens a new token at its own index.
                    currentTokenStart = i;

                    switch (c) {

                        case ' ':
                        case '\t':
                            currentTokenType = Token.WHITESPACE;
                            break;

                        // A single quote opens a string. It is given the
                        // LITERAL_STRING_DOUBLE_QUOTE type although its delimiter is a single
                        // quote, so it is styled as that type.
                        case '\'':
                            currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;
                            break;

                        case ':':
                        case '{':
                        case '}':
                        case '[':
                        case ']':
                        case ',':
                            currentTokenType = Token.SEPARATOR;
                            break;

                        // A single slash is enough to start a comment. For example, a/b becomes
                        // identifier a and comment /b.
                        case '/':
                            currentTokenType = Token.COMMENT_EOL;
                            break;
                        // Any other character, such as a double quote, percent sign, asterisk, dot
                        // or minus, opens an identifier; both branches end the same way.
                        default:
                            if (RSyntaxUtilities.isDigit(c)) {
                                currentTokenType = Token.LITERAL_NUMBER_DECIMAL_INT;
                                break;
                            } else if (RSyntaxUtilities.isLetter(c) || c == '_') {
                                currentTokenType = Token.IDENTIFIER;
                                break;
                            }
                            // Anything not currently handled - mark as identifier
                            currentTokenType = Token.IDENTIFIER;
                            break;

                    } // End of switch(c).
                    break;

                case Token.COMMENT_EOL:
                    // The rest of the line belongs to the comment.
                    i = end - 1;
                    // Emits the comment from the slash to the line's last character. Resetting to
                    // NULL leaves only the null token for the final switch. If the slash is the
                    // last character, the loop ends in this state and the final switch emits it
                    // instead.
                    addToken(text, currentTokenStart, i, currentTokenType, newStartOffset + currentTokenStart);
                    currentTokenType = Token.NULL;
                    break;

                // Spaces and tabs extend the run. Any other character emits the run up to i - 1
                // and opens a new token at i.
                case Token.WHITESPACE:
                    switch (c) {
                        case ' ':
                        case '\t':
                            break;

                        case '\'':
                            addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;

                            break;
                        case ':':
                        case '{':
                        case '}':
                        case '[':
                        case ']':
                        case ',':
                            addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.SEPARATOR;
                            break;

                        case '/':
                            // Don't want to include spaces in comments.
                            addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.COMMENT_EOL;
                            break;

                        // Opens the next token using the same digit, letter and fallback dispatch
                        // as the NULL state.
                        default:
                            // Add the whitespace token and start anew.
                            addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
                            currentTokenStart = i;

                            if (RSyntaxUtilities.isDigit(c)) {
                                currentTokenType = Token.LITERAL_NUMBER_DECIMAL_INT;
                                break;
                            } else if (RSyntaxUtilities.isLetter(c) || c == '_' || c == ',') {
                                currentTokenType = Token.IDENTIFIER;
                                break;
                            }

                            // Anything not currently handled - mark as identifier
                            currentTokenType = Token.IDENTIFIER;

                    } // End of switch(c).
                    break;
                // Only digits extend a number. A space, tab or single quote ends it and opens the
                // matching token at i.
                case Token.LITERAL_NUMBER_DECIMAL_INT:
                    switch (c) {
                        case ' ':
                        case '\t':
                            addToken(text, currentTokenStart, i - 1, Token.LITERAL_NUMBER_DECIMAL_INT, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.WHITESPACE;
                            break;
                        case '\'':
                            addToken(text, currentTokenStart, i - 1, Token.LITERAL_NUMBER_DECIMAL_INT, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;

                            break;

                        default:
                            if (RSyntaxUtilities.isDigit(c)) {
                                break;
                            }
                            // Any other character ends the number and is read again in the NULL
                            // state through i--. For example, 1.5 gives number 1, then the dot
                            // opens an identifier that takes the 5, giving .5. Likewise 3, gives
                            // number 3 and then a separator.
                            addToken(text, currentTokenStart, i - 1, Token.LITERAL_NUMBER_DECIMAL_INT, newStartOffset + currentTokenStart);
                            currentTokenStart = i--;
                            currentTokenType = Token.NULL;
                            break;
                    } // End of switch (c).
                    break;

                case Token.SEPARATOR:
                    // A separator is always one character long and is emitted only when the next
                    // character arrives. That next character is then read again in the NULL
                    // state.
                    addToken(text, currentTokenStart, i - 1, Token.SEPARATOR, newStartOffset + currentTokenStart);
                    currentTokenStart = i--;
                    currentTokenType = Token.NULL;
                    break;

                // Everything up to the next single quote belongs to the string, double quotes
                // included, so '"%mass"' is one string and is not highlighted. There is no escape
                // handling: the first following single quote closes it.
                case Token.LITERAL_STRING_DOUBLE_QUOTE:
                    if (c == '\'') {
                        // The closing quote is part of the token, so it is consumed here and not
                        // read again.
                        addToken(text, currentTokenStart, i, Token.LITERAL_STRING_DOUBLE_QUOTE, newStartOffset + currentTokenStart);
                        currentTokenType = Token.NULL;
                    }
                    break;

                // An unexpected state is tokenized as an identifier by falling through to the next
                // case.
                default:

                case Token.IDENTIFIER:

                    // An identifier ends only at a space, tab, single quote, separator or slash.
                    // For example, "*id": gives identifier "*id", which the map promotes, followed
                    // by a separator.
                    switch (c) {

                        case ' ':
                        case '\t':
                            addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.WHITESPACE;
                            break;
                        case '\'':
                            addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;

                            break;
                        case ':':
                        case '{':
                        case '}':
                        case '[':
                        case ']':
                        case ',':
                            addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.SEPARATOR;
                            break;
                        case '/':
                            addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
                            currentTokenStart = i;
                            currentTokenType = Token.COMMENT_EOL;
                            break;
                        default:
                            // Anything else stays part of the current token
                            break;

                    } // End of switch (c).

                    break;

            } // End of switch (currentTokenType).

        } // End of for (int i=offset; i<end; i++).

        // Deal with the (possibly there) last token.
        switch (currentTokenType) {

            // Ending in NULL means the last token was already emitted, or the line was empty with
            // a NULL start, so only the terminator is added.
            case Token.NULL:
                addNullToken();
                break;

            default:
                // Flushes the pending token up to the line's last character. An unclosed string or
                // an open identifier is closed at the line end, and addNullToken marks the end of
                // the line.
                addToken(text, currentTokenStart, end - 1, currentTokenType, newStartOffset + currentTokenStart);
                addNullToken();

        }

        // Return the first token in our linked list.
        return firstToken;

    }

    /**
     * Every token built in getTokenList passes through here, so highlighting is applied at
     * emission time.
     */
    @Override
    public void addToken(Segment segment, int start, int end, int tokenType, int startOffset) {

        // Only identifiers are looked up; whitespace, separators, numbers, strings and comments
        // keep their type.
        if (tokenType == Token.IDENTIFIER) {
            // A result of -1 means the token text is not a key. For example, "%color" becomes
            // RESERVED_WORD, while "%colour" stays IDENTIFIER.
            int value = wordsToHighlight.get(segment, start, end);
            if (value != -1) {
                tokenType = value;
            }
        }
        // Hands the token, with its type possibly changed, to the base class, which appends it to
        // the list.
        super.addToken(segment, start, end, tokenType, startOffset);
    }
}

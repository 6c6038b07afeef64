/*
 * Splits each line of script text into colored tokens for an RSyntaxTextArea editor, and marks a
 * fixed set of quoted property names as keywords. getTokenList walks the line's characters once as
 * a state machine keyed on the current token type, closing a token whenever a character cannot
 * extend it. Each token goes through the overridden addToken, which looks up identifier spans in
 * the map built by getWordsToHighlight. Double quotes are not string delimiters here, so a name
 * like "%mass" is scanned with its quotes as one identifier and can match a map key that includes
 * those quotes. Strings use single quotes, a single '/' starts a comment running to the end of the
 * line, and {}[]:, are one-character separators.
 */
package rs.co.jalnerex.aspen.gui.module.centralized.api.manager.script;

import javax.swing.text.Segment;

import org.fife.ui.rsyntaxtextarea.AbstractTokenMaker;
import org.fife.ui.rsyntaxtextarea.RSyntaxUtilities;
import org.fife.ui.rsyntaxtextarea.Token;
import org.fife.ui.rsyntaxtextarea.TokenMap;

public class VisualizationTokenMaker extends AbstractTokenMaker {
	
	/**
	 * AbstractTokenMaker calls this to fill its wordsToHighlight field, which addToken below
	 * consults; a key matches only when it equals the whole identifier span as scanned, quotes
	 * included.
	 */
	@Override
	public TokenMap getWordsToHighlight() {
		TokenMap tokenMap = new TokenMap();
	    // Every key carries its surrounding double quotes because getTokenList treats '"' as part
	    // of an identifier, so the text "%charge" reaches the map as a nine-character span
	    // including both quotes.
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
	    // Label and level properties are listed for indices 0 through 8 only, so a name such as
	    // "%label9" is not in the map and stays a plain identifier.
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
	    // These names have no % prefix but are still keyed with their double quotes, so an
	    // unquoted CAM2D_PAN_SPEED in the text is scanned as a bare identifier and is not
	    // highlighted.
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
	    // These two keys map to RESERVED_WORD_2, a second keyword type that the editor's color
	    // scheme can style apart from the RESERVED_WORD entries above.
	    tokenMap.put("\"*id\"", Token.RESERVED_WORD_2);
	    tokenMap.put("\"*type\"", Token.RESERVED_WORD_2);
	    
	    return tokenMap;
	}
	
	/**
	 * Tokenizes one line held in text, beginning in the state initialTokenType, and returns the
	 * head of the linked token list built through addToken. startOffset is the document position
	 * of the segment's first character.
	 */
	public Token getTokenList(Segment text, int initialTokenType, int startOffset) {

		// This assumes all keywords, etc. were parsed as "identifiers."
		resetTokenList();

		// The segment views part of a larger char array, so indexes run from offset up to the
		// exclusive end rather than from 0.
		char[] array = text.array;
		int offset = text.offset;
		int count = text.count;
		int end = offset + count;

		// Token starting offsets are always of the form:
		// 'startOffset + (currentTokenStart-offset)', but since startOffset and
		// offset are constant, tokens' starting positions become:
		// 'newStartOffset+currentTokenStart'.
		int newStartOffset = startOffset - offset;

		int currentTokenStart = offset;
		// Starting in initialTokenType lets a caller resume a token from a previous line; with
		// Token.NULL the first character opens a new token.
		int currentTokenType = initialTokenType;

		// Each branch either extends the current token or flushes it with addToken over
		// currentTokenStart..i - 1 and starts the next token at i. Branches that flush and reset
		// to NULL also decrement i, so the loop re-reads the same character as the start of a new
		// token.
		for (int i = offset; i < end; i++) {

			char c = array[i];

			switch (currentTokenType) {

				case Token.NULL:
					currentTokenStart = i; // Starting a new token here.
					switch (c) {
					
						case ' ':
						case '\t':
							currentTokenType = Token.WHITESPACE;
							break;
	
						// A single quote opens a string even though the type used is
						// LITERAL_STRING_DOUBLE_QUOTE; there is no branch for '"', which falls to
						// default and starts an identifier.
						case '\'':
							currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;
							break;
							
						case '{':
						case '}':
						case '[':
						case ']':
						case ':':
						case ',':
							currentTokenType = Token.SEPARATOR;
							break;
	
						// One '/' is enough to start an end-of-line comment, so everything from
						// here to the line end becomes a single comment token.
						case '/':
							currentTokenType = Token.COMMENT_EOL;
							break;
	
						// Digits start a number; letters, underscore and every other unlisted
						// character such as '"', '%', '-' or '.' start an identifier, so both
						// paths after the digit check end in IDENTIFIER.
						default:
							if (RSyntaxUtilities.isDigit(c)) {
								currentTokenType = Token.LITERAL_NUMBER_DECIMAL_INT;
								break;
							}
							else if (RSyntaxUtilities.isLetter(c) || c=='_') {
								currentTokenType = Token.IDENTIFIER;
								break;
							}
							// Anything not currently handled - mark as an identifier
							currentTokenType = Token.IDENTIFIER;
							break;
					}
					break;
				// Whitespace runs on through spaces and tabs; any other character flushes the run
				// as one WHITESPACE token and opens the same token type that character would open
				// from NULL.
				case Token.WHITESPACE:
					switch (c) {
					
						case ' ':
						case '\t':
							break; // Still whitespace.
	
						case '\'':
							addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;
							break;
							
						case '{':
						case '}':
						case '[':
						case ']':
						case ':':
						case ',':
							addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.SEPARATOR;
							break;
							
						case '/':
							addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.COMMENT_EOL;
							break;
	
						default:   // Add the whitespace token and start anew.
	
							addToken(text, currentTokenStart, i - 1, Token.WHITESPACE, newStartOffset + currentTokenStart);
							currentTokenStart = i;
	
							if (RSyntaxUtilities.isDigit(c)) {
								currentTokenType = Token.LITERAL_NUMBER_DECIMAL_INT;
								break;
							}
							else if (RSyntaxUtilities.isLetter(c) || c=='_' || c==',') {
								currentTokenType = Token.IDENTIFIER;
								break;
							}
							// Anything not currently handled - mark as identifier
							currentTokenType = Token.IDENTIFIER;
							break;
					}
					break;
				// Separators
				case Token.SEPARATOR:
					// A separator is always one character: on the next character it is flushed
					// covering only currentTokenStart, and i-- hands that next character back to
					// the NULL case. Example: in ":2" the ':' is emitted, then '2' is re-read and
					// opens a number.
					addToken(text, currentTokenStart, i - 1, Token.SEPARATOR, newStartOffset + currentTokenStart);
					i--;
					currentTokenType = Token.NULL;
					break;
					
				// Numbers are runs of decimal digits only. Space, tab and single quote switch
				// state directly; any other non-digit flushes the number and is re-read from NULL,
				// so "12," gives number 12 then separator ',', and "1.5" gives number 1 followed
				// by identifier ".5".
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
								break; // Still a literal number.
							}
	
							// Otherwise, remember this was a number and start over.
							addToken(text, currentTokenStart, i - 1, Token.LITERAL_NUMBER_DECIMAL_INT, newStartOffset + currentTokenStart);
							i--;
							currentTokenType = Token.NULL;
							break;
					}
					break;
				// Inside a string every character except the closing single quote is absorbed,
				// including separators and '/'. The closing quote is part of the token (end is i,
				// not i - 1), so no i-- is needed before returning to NULL.
				case Token.LITERAL_STRING_DOUBLE_QUOTE:
					if (c == '\'') {
						addToken(text, currentTokenStart, i, Token.LITERAL_STRING_DOUBLE_QUOTE, newStartOffset + currentTokenStart);
						currentTokenType = Token.NULL;
					}
					break;

				// This state is entered one character after the '/', so jumping i to end - 1 emits
				// everything from the '/' to the line end at once and ends the loop. If '/' is the
				// last character, the loop ends still in this state and the final block emits it.
				case Token.COMMENT_EOL:
					i = end - 1;
					addToken(text, currentTokenStart, i, currentTokenType, newStartOffset + currentTokenStart);
					// We need to set token type to null so at the bottom we don't add one
					// more token.
					currentTokenType = Token.NULL;
					break;
					
				// Identifiers stop only at space, tab, the six separators, single quote and '/';
				// every other character, including '"', '%', '.' and '-', extends them. Thus
				// "%mass": yields the identifier "%mass" with its quotes, which addToken finds in
				// the map, followed by the separator ':'.
				case Token.IDENTIFIER:
				default:
					
					switch (c) {
						case ' ':
						case '\t':
							addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.WHITESPACE;
							break;
							
						case '}':
						case '{':
						case '[':
						case ']':
						case ':':
						case ',':
							addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.SEPARATOR;
							break;
	
						case '\'':
							addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.LITERAL_STRING_DOUBLE_QUOTE;
							break;
	
						case '/':
							addToken(text, currentTokenStart, i - 1, Token.IDENTIFIER, newStartOffset + currentTokenStart);
							currentTokenStart = i;
							currentTokenType = Token.COMMENT_EOL;
							break;
	
						default:
							if (RSyntaxUtilities.isLetterOrDigit(c) || c == '_') {
								break;   // Still an identifier of some type.
							}
	
							else if (c==','){
								break;   
							}
	
							break;
					}
					break;
			}

		}

		// Deal with the (possibly there) last token.
		if (currentTokenType == Token.NULL) {
			// NULL here means the last token was already emitted, after a closing quote or a
			// comment, or the line was empty and began in NULL; only the terminating null token is
			// added.
			addNullToken();
		}

		// There is a special case where the currentTokenType is not NULL
		else {
			// Any token still open at the end, whether an identifier, number, whitespace run,
			// separator, lone '/' or unclosed string, is flushed up to end - 1 before the null
			// token that ends the line.
			addToken(text, currentTokenStart, end - 1, currentTokenType, newStartOffset + currentTokenStart);
			addNullToken();
		}

		// Return the first token in our linked list.
		return firstToken;

	}
	
	/**
	 * Every token from getTokenList passes through here. An IDENTIFIER span is looked up in
	 * wordsToHighlight over exactly start..end inclusive; a hit (anything but -1) replaces the
	 * type with the mapped RESERVED_WORD or RESERVED_WORD_2. Other token types are passed to the
	 * base class unchanged, and the base class appends the token to the list.
	 */
	@Override
	public void addToken(Segment segment, int start, int end, int tokenType, int startOffset) {
		// This assumes all keywords, etc. were parsed as "identifiers."
		if (tokenType==Token.IDENTIFIER) {
			int value = wordsToHighlight.get(segment, start, end);
			if (value!=-1) {
				tokenType = value;
			}
		}
		super.addToken(segment, start, end, tokenType, startOffset);
	}

}

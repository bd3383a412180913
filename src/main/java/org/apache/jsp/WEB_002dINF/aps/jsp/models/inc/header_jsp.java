/*
 * Renders an HTML header fragment: a header block with a title, a subtitle and a noscreen block of
 * in-page links, then two sub-header columns and a top main area, each filled in by custom tags.
 * The container calls _jspInit once to build two tag handler pools, then _jspService for each
 * request, then _jspDestroy to release the pools. _jspService writes fixed markup to the page's
 * buffered writer. At each placeholder it calls one private helper that borrows a handler from the
 * matching pool, sets its key or frame number, runs it and returns it. A helper that returns true
 * stops the page at that point.
 */
package org.apache.jsp.WEB_002dINF.aps.jsp.models.inc;

import com.taldaza.aps.tags.I18nTag;
import com.taldaza.aps.tags.ShowletTag;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.Tag;

/**
 * Each piece of state this servlet uses comes from the servlet config read in _jspInit, so the
 * pools and factories exist only between init and destroy.
 */
public final class header_jsp
    extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * One factory shared by all instances; it supplies the per-request page context and the
	 * application context read in _jspInit.
	 */
	private static final JspFactory jspFactory = JspFactory.getDefaultFactory();

	/**
	 * Resource paths this page depends on, handed to the container through getDependants; it is
	 * sized for the single entry that the static block adds.
	 */
	private static java.util.List dependants = new java.util.ArrayList(1);

	static {
		// The tag library descriptor that declares the tags used below, so a change to it marks
		// this page as out of date.
		dependants.add("/WEB-INF/aps/tld/aps-core.tld");
	}

	/**
	 * Pool of I18nTag handlers shared by every i18n helper; each helper borrows one handler and
	 * hands it back with reuse before it returns normally.
	 */
	private org.apache.jasper.runtime.TagHandlerPool i18nKeyPool;
	/**
	 * Pool of ShowletTag handlers for the three frame helpers, kept apart from the i18n pool so
	 * that each pool holds a single handler class.
	 */
	private org.apache.jasper.runtime.TagHandlerPool showletFramePool;
	/**
	 * Expression factory of the application context, fetched once in _jspInit.
	 */
	private javax.el.ExpressionFactory elExpressionFactory;
	/**
	 * Read from a servlet context attribute named after the processor class; it stays null when no
	 * such attribute is set.
	 */
	private org.apache.AnnotationProcessor annotationProcessor;

	@Override
	public Object getDependants() {
		// Returns the shared static list itself, so every caller sees the same single descriptor
		// entry.
		return dependants;
	}

	@Override
	public void _jspInit() {
		// Both pools are built from the same servlet config, and _jspService borrows from them, so
		// this must run before the first request.
		i18nKeyPool =
			org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		showletFramePool =
			org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		this.elExpressionFactory =
			jspFactory.getJspApplicationContext(
					getServletConfig().getServletContext()).getExpressionFactory();
		this.annotationProcessor =
			(org.apache.AnnotationProcessor) getServletConfig()
					.getServletContext().getAttribute(
							org.apache.AnnotationProcessor.class.getName());
	}

	@Override
	public void _jspDestroy() {
		// Frees the handlers held by both pools; no helper may run after this, since each helper
		// borrows from these pools.
		i18nKeyPool.release();
		showletFramePool.release();
	}

	@Override
	public void _jspService(
		HttpServletRequest request,
		HttpServletResponse response
	)
		throws java.io.IOException, ServletException {

		PageContext pageContext = null;
		javax.servlet.jsp.JspWriter out = null;
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;

		try {
			// The content type is set before the page context and writer exist, so it is in place
			// before any markup reaches the response.
			response.setContentType("text/html");
			// Arguments: no error page URL, a session required, an 8192-character buffer and auto
			// flush on, so a full buffer is sent to the client instead of raising an overflow.
			pageContext =
				jspFactory.getPageContext(
					this,
					request,
					response,
					null,
					true,
					8192,
					true);
			_jspx_page_context = pageContext;
			pageContext.getServletContext();
			pageContext.getServletConfig();
			pageContext.getSession();
			out = pageContext.getOut();
			// The catch block reads the writer back from _jspx_out so it can discard unsent
			// output.
			_jspx_out = out;

      // Header block: a title and a subtitle, then a noscreen block whose links point at anchors
      // a0 to a5 on this page.
      out.write("<div id=\"header\">\n");
      out.write("<h1>");
      // Each helper returns true only when its tag's doEndTag asked to skip the rest of the page;
      // this return leaves the remaining markup unwritten, and the finally block still releases
      // the page context.
      if (i18nTag0(_jspx_page_context))
        return;
      out.write("</h1>\n");
      out.write("<p>");
      if (i18nTag1(_jspx_page_context))
        return;
      out.write("</p>\n");
      out.write("<div class=\"noscreen\">\n");
      // This link carries id a0, which the back-to-the-top links in both sub-headers target, and
      // it jumps to #a4.
      out.write("\t<p>[ <a href=\"#a4\" id=\"a0\">");
      if (i18nTag2(_jspx_page_context))
        return;
      out.write("</a> ]</p>\n");
      out.write("\t<dl>\n");
      out.write("\t\t<dt>");
      if (i18nTag3(_jspx_page_context))
        return;
      out.write(":</dt>\n");
      // Access keys 1 to 4 jump to anchors a1 to a4; for example, key 2 lands on the link with id
      // a2 in the second column. The fifth entry targets #a5 with key 5 but shows no bracketed
      // number.
      out.write("\t\t<dd><a href=\"#a1\" accesskey=\"1\">");
      if (i18nTag4(_jspx_page_context))
        return;
      out.write("</a> [1];</dd>\n");
      out.write("\t\t<dd><a href=\"#a2\" accesskey=\"2\">");
      if (i18nTag5(_jspx_page_context))
        return;
      out.write("</a> [2];</dd>\n");
      out.write("\t\t<dd><a href=\"#a3\" accesskey=\"3\">");
      if (i18nTag6(_jspx_page_context))
        return;
      out.write("</a> [3];</dd>\n");
      out.write("\t\t<dd><a href=\"#a4\" accesskey=\"4\">");
      if (i18nTag7(_jspx_page_context))
        return;
      out.write("</a> [4];</dd>\n");
      out.write("\t\t<dd><a href=\"#a5\" accesskey=\"5\">");
      if (i18nTag8(_jspx_page_context))
        return;
      out.write("</a>;</dd>\n");
      out.write("\t</dl>\n");
      out.write("</div>\n");
      out.write("</div>\n");
      // Two sub-header columns, each holding a noscreen back-to-top link, a noscreen skip link and
      // one showlet frame.
      out.write("<div id=\"subheader\">\n");
      out.write("\t<div id=\"subheader1\">\n");
      // The id a1 makes this link the target of access key 1, and the link itself leads back to
      // #a0 in the header.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a0\" id=\"a1\">");
      if (i18nTag9(_jspx_page_context))
        return;
      out.write("</a> ]</p>\n");
      // Skip link to #a2 in the second column, so a reader can pass over frame 0; its text joins
      // the messages for SKIP, ALLA and SEARCH_ENGINE.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a2\">");
      if (i18nTag10(_jspx_page_context))
        return;
      // &#32; is a numeric reference for a space. It keeps the three messages apart inside this
      // one link text.
      out.write("&#32;");
      if (i18nTag11(_jspx_page_context))
        return;
      out.write("&#32;");
      if (i18nTag12(_jspx_page_context))
        return;
      out.write("</a> ]</p>\n");
      out.write("\t\t");
      // Frame 0 goes here, after the skip link and at the end of the first column.
      if (showletTag0(_jspx_page_context))
        return;
      out.write("</div>\n");
      out.write("\t<div id=\"subheader2\">\n");
      // Id a2 receives access key 2 and the first column's skip link; this link leads back to #a0.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a0\" id=\"a2\">");
      if (i18nTag13(_jspx_page_context))
        return;
      out.write("</a> ]</p>\n");
      // Same pattern as the first column, but this skip link targets #a3 and its text joins SKIP,
      // AL and MENU_NAVIGATION.
      out.write("\t\t<p class=\"noscreen\">[ <a href=\"#a3\">");
      if (i18nTag14(_jspx_page_context))
        return;
      out.write("&#32;");
      if (i18nTag15(_jspx_page_context))
        return;
      out.write("&#32;");
      if (i18nTag16(_jspx_page_context))
        return;
      out.write("</a> ]</p>\n");
      out.write("\t\t");
      // Frame 1 fills the end of the second column.
      if (showletTag1(_jspx_page_context))
        return;
      out.write("</div>\n");
      out.write("</div>\n");
      // Top main area, holding only frame 2.
      out.write("<div id=\"topmain\">\n");
      out.write("\t");
      if (showletTag2(_jspx_page_context))
        return;
      out.write("</div>");
    } catch (Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so it is swallowed without
      // clearing output or running error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Partial markup still in the buffer is dropped before the error is handled; a failure to
        // clear is ignored so that handling still runs.
        if (out != null && out.getBufferSize() != 0)
          try { out.clearBuffer(); } catch (java.io.IOException e) {}
        // When getPageContext itself failed this is null, and the throwable is then dropped and
        // the method returns normally.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every path, including the early returns, and gives the page context back to the
      // factory; nothing may use it after this.
      jspFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the i18n tag with key MAIN_TITLE inside the h1. It borrows a handler, gives it the page
   * context, sets the key, runs start and end, and hands it back to the pool on both normal paths.
   * The result is true only when doEndTag returns SKIP_PAGE, which makes _jspService stop.
   */
  private boolean i18nTag0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_0 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_0.setPageContext(_jspx_page_context);
    // No parent is set because this tag is not nested inside another tag.
    _jspx_th_i18n_message_0.setParent(null);
    _jspx_th_i18n_message_0.setKey("MAIN_TITLE");
    // The result of doStartTag is not checked, since no body is processed for this tag; only
    // doEndTag decides whether the page goes on.
    _jspx_th_i18n_message_0.doStartTag();
    if (_jspx_th_i18n_message_0.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_0);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_0);
    return false;
  }

  /**
   * Key MAIN_SUBTITLE, inside the paragraph under the title; the borrow, run and return steps
   * match i18nTag0.
   */
  private boolean i18nTag1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_1 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_1.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_1.setParent(null);
    _jspx_th_i18n_message_1.setKey("MAIN_SUBTITLE");
    _jspx_th_i18n_message_1.doStartTag();
    if (_jspx_th_i18n_message_1.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_1);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_1);
    return false;
  }

  /**
   * Key SKIP_ALL, as the text of link a0.
   */
  private boolean i18nTag2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_2 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_2.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_2.setParent(null);
    _jspx_th_i18n_message_2.setKey("SKIP_ALL");
    _jspx_th_i18n_message_2.doStartTag();
    if (_jspx_th_i18n_message_2.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_2);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_2);
    return false;
  }

  /**
   * Key SERVICES, as the list heading, followed by a colon.
   */
  private boolean i18nTag3(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_3 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_3.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_3.setParent(null);
    _jspx_th_i18n_message_3.setKey("SERVICES");
    _jspx_th_i18n_message_3.doStartTag();
    if (_jspx_th_i18n_message_3.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_3);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_3);
    return false;
  }

  /**
   * Key LANGUAGE, as the text of the access key 1 link.
   */
  private boolean i18nTag4(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_4 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_4.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_4.setParent(null);
    _jspx_th_i18n_message_4.setKey("LANGUAGE");
    _jspx_th_i18n_message_4.doStartTag();
    if (_jspx_th_i18n_message_4.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_4);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_4);
    return false;
  }

  /**
   * Key SEARCH_ENGINE for the access key 2 link; i18nTag12 runs the same key again with its own
   * borrowed handler.
   */
  private boolean i18nTag5(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_5 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_5.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_5.setParent(null);
    _jspx_th_i18n_message_5.setKey("SEARCH_ENGINE");
    _jspx_th_i18n_message_5.doStartTag();
    if (_jspx_th_i18n_message_5.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_5);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_5);
    return false;
  }

  /**
   * Key MENU_NAVIGATION for the access key 3 link; i18nTag16 runs this key again.
   */
  private boolean i18nTag6(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_6 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_6.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_6.setParent(null);
    _jspx_th_i18n_message_6.setKey("MENU_NAVIGATION");
    _jspx_th_i18n_message_6.doStartTag();
    if (_jspx_th_i18n_message_6.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_6);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_6);
    return false;
  }

  /**
   * Key CONTENTS for the access key 4 link.
   */
  private boolean i18nTag7(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_7 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_7.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_7.setParent(null);
    _jspx_th_i18n_message_7.setKey("CONTENTS");
    _jspx_th_i18n_message_7.doStartTag();
    if (_jspx_th_i18n_message_7.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_7);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_7);
    return false;
  }

  /**
   * Key LOGIN for the access key 5 link.
   */
  private boolean i18nTag8(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_8 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_8.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_8.setParent(null);
    _jspx_th_i18n_message_8.setKey("LOGIN");
    _jspx_th_i18n_message_8.doStartTag();
    if (_jspx_th_i18n_message_8.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_8);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_8);
    return false;
  }

  /**
   * Key BACK_TO_THE_TOP for the first column; i18nTag13 repeats it for the second.
   */
  private boolean i18nTag9(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_9 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_9.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_9.setParent(null);
    _jspx_th_i18n_message_9.setKey("BACK_TO_THE_TOP");
    _jspx_th_i18n_message_9.doStartTag();
    if (_jspx_th_i18n_message_9.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_9);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_9);
    return false;
  }

  /**
   * Key SKIP, the first part of the first skip link text; i18nTag14 repeats it for the second
   * column.
   */
  private boolean i18nTag10(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_10 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_10.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_10.setParent(null);
    _jspx_th_i18n_message_10.setKey("SKIP");
    _jspx_th_i18n_message_10.doStartTag();
    if (_jspx_th_i18n_message_10.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_10);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_10);
    return false;
  }

  /**
   * Key ALLA, the middle part of the first skip link text.
   */
  private boolean i18nTag11(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_11 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_11.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_11.setParent(null);
    _jspx_th_i18n_message_11.setKey("ALLA");
    _jspx_th_i18n_message_11.doStartTag();
    if (_jspx_th_i18n_message_11.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_11);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_11);
    return false;
  }

  /**
   * Key SEARCH_ENGINE, the last part of the first skip link text.
   */
  private boolean i18nTag12(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_12 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_12.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_12.setParent(null);
    _jspx_th_i18n_message_12.setKey("SEARCH_ENGINE");
    _jspx_th_i18n_message_12.doStartTag();
    if (_jspx_th_i18n_message_12.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_12);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_12);
    return false;
  }

  /**
   * Runs the showlet tag for frame 0 in the first column. It borrows from showletFramePool and
   * sets a frame number instead of a key; otherwise its steps and the meaning of its result match
   * the i18n helpers.
   */
  private boolean showletTag0(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    ShowletTag _jspx_th_showlet_frame_0 = (ShowletTag)showletFramePool.get(ShowletTag.class);
    _jspx_th_showlet_frame_0.setPageContext(_jspx_page_context);
    _jspx_th_showlet_frame_0.setParent(null);
    _jspx_th_showlet_frame_0.setFrame(0);
    _jspx_th_showlet_frame_0.doStartTag();
    if (_jspx_th_showlet_frame_0.doEndTag() == Tag.SKIP_PAGE) {
      showletFramePool.reuse(_jspx_th_showlet_frame_0);
      return true;
    }
    showletFramePool.reuse(_jspx_th_showlet_frame_0);
    return false;
  }

  /**
   * Key BACK_TO_THE_TOP for the second column.
   */
  private boolean i18nTag13(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_13 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_13.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_13.setParent(null);
    _jspx_th_i18n_message_13.setKey("BACK_TO_THE_TOP");
    _jspx_th_i18n_message_13.doStartTag();
    if (_jspx_th_i18n_message_13.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_13);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_13);
    return false;
  }

  /**
   * Key SKIP, the first part of the second skip link text.
   */
  private boolean i18nTag14(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_14 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_14.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_14.setParent(null);
    _jspx_th_i18n_message_14.setKey("SKIP");
    _jspx_th_i18n_message_14.doStartTag();
    if (_jspx_th_i18n_message_14.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_14);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_14);
    return false;
  }

  /**
   * Key AL, the middle part of the second skip link text.
   */
  private boolean i18nTag15(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_15 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_15.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_15.setParent(null);
    _jspx_th_i18n_message_15.setKey("AL");
    _jspx_th_i18n_message_15.doStartTag();
    if (_jspx_th_i18n_message_15.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_15);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_15);
    return false;
  }

  /**
   * Key MENU_NAVIGATION, the last part of the second skip link text.
   */
  private boolean i18nTag16(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:i18n
    I18nTag _jspx_th_i18n_message_16 = (I18nTag)i18nKeyPool.get(I18nTag.class);
    _jspx_th_i18n_message_16.setPageContext(_jspx_page_context);
    _jspx_th_i18n_message_16.setParent(null);
    _jspx_th_i18n_message_16.setKey("MENU_NAVIGATION");
    _jspx_th_i18n_message_16.doStartTag();
    if (_jspx_th_i18n_message_16.doEndTag() == Tag.SKIP_PAGE) {
      i18nKeyPool.reuse(_jspx_th_i18n_message_16);
      return true;
    }
    i18nKeyPool.reuse(_jspx_th_i18n_message_16);
    return false;
  }

  /**
   * Showlet tag for frame 1 in the second column.
   */
  private boolean showletTag1(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    ShowletTag _jspx_th_showlet_frame_1 = (ShowletTag)showletFramePool.get(ShowletTag.class);
    _jspx_th_showlet_frame_1.setPageContext(_jspx_page_context);
    _jspx_th_showlet_frame_1.setParent(null);
    _jspx_th_showlet_frame_1.setFrame(1);
    _jspx_th_showlet_frame_1.doStartTag();
    if (_jspx_th_showlet_frame_1.doEndTag() == Tag.SKIP_PAGE) {
      showletFramePool.reuse(_jspx_th_showlet_frame_1);
      return true;
    }
    showletFramePool.reuse(_jspx_th_showlet_frame_1);
    return false;
  }

  /**
   * Showlet tag for frame 2 in the top main area; it is the last helper called, so a true result
   * here only drops the closing div.
   */
  private boolean showletTag2(PageContext _jspx_page_context)
          throws Throwable {
    _jspx_page_context.getOut();
    //  wp:show
    ShowletTag _jspx_th_showlet_frame_2 = (ShowletTag)showletFramePool.get(ShowletTag.class);
    _jspx_th_showlet_frame_2.setPageContext(_jspx_page_context);
    _jspx_th_showlet_frame_2.setParent(null);
    _jspx_th_showlet_frame_2.setFrame(2);
    _jspx_th_showlet_frame_2.doStartTag();
    if (_jspx_th_showlet_frame_2.doEndTag() == Tag.SKIP_PAGE) {
      showletFramePool.reuse(_jspx_th_showlet_frame_2);
      return true;
    }
    showletFramePool.reuse(_jspx_th_showlet_frame_2);
    return false;
  }

}

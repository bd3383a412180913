/*
 * Renders three image submit buttons for a single list element, in the order move up, move down,
 * remove. Each button is built in three steps that share page variables: an action-param tag with
 * nested sub-params stores an action name in actionName, a set tag stores an icon path in
 * iconImagePath, and a submit tag reads both back as #actionName and #iconImagePath. Tag handlers
 * come from per-tag pools that are created in _jspInit and released in _jspDestroy. Every handler
 * taken in _jspService is handed back with reuse, including on the early returns taken when a
 * tag's doEndTag returns SKIP_PAGE. The values #attribute, #lang and #elementIndex are read here
 * but never set here, so they must already be in the expression context when the page runs.
 */
package org.apache.jsp.WEB_002dINF.apsadmin.jsp.entity.modules.include.listAttributes;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

/**
 * Renders the controls for one list element: image submit buttons to move it up, move it down and
 * remove it. Each button carries an action name built by wpsa:actionParam from the attribute name,
 * list language code and element index.
 */
public final class allList_005foperationModule_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance; it supplies the page context, the expression factory and
   * the release of the page context at the end of each request.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Holds the three tag library descriptor paths used by this page; it is filled once in the
   * static block and handed out by getDependants.
   */
  private static java.util.List _jspx_dependants;

  /**
   * Holds one handler pool per tag class used below. Each pool is built in _jspInit and released
   * in _jspDestroy, and every get in _jspService is paired with a reuse so the handler goes back
   * to the pool for later requests.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wpsa_actionParam;
  /**
   * Serves eleven sub-param handlers per request (four for up, four for down, three for remove).
   * Each one is returned with reuse before the next get, so one request holds at most one of them
   * at a time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wpsa_actionSubParam;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_set;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wp_resourceURL;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_wpsf_submit;

  /**
   * Obtained once from the JSP application context of this servlet's context in _jspInit.
   */
  private ExpressionFactory _el_expressionfactory;
  /**
   * Read from a servlet context attribute keyed by the class name; getAttribute yields null when
   * no such attribute is set, so this field can be null.
   */
  private org.apache.AnnotationProcessor _jsp_annotationprocessor;

  static {
    // The initial capacity of 3 matches the three descriptor paths added right after.
    _jspx_dependants = new java.util.ArrayList<String>(3);
    _jspx_dependants.add("/WEB-INF/aps/tld/aps-core.tld");
    _jspx_dependants.add("/WEB-INF/apsadmin/tld/apsadmin-form.tld");
    _jspx_dependants.add("/WEB-INF/apsadmin/tld/apsadmin-core.tld");
  }

  /**
   * Returns the shared static list itself rather than a copy, so callers see the same three paths.
   */
  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Must run before any request is served, because _jspService dereferences every pool without a
   * null check. Each pool is created from this servlet's config.
   */
  public void _jspInit() {
    _jspx_tagPool_wpsa_actionParam = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wpsa_actionSubParam = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_set = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wp_resourceURL = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_wpsf_submit = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_annotationprocessor = (org.apache.AnnotationProcessor) getServletConfig().getServletContext().getAttribute(org.apache.AnnotationProcessor.class.getName());
  }

  /**
   * Returns the handlers held by each of the five pools; nothing in this class takes handlers from
   * the pools after this runs.
   */
  public void _jspDestroy() {
    _jspx_tagPool_wpsa_actionParam.release();
    _jspx_tagPool_wpsa_actionSubParam.release();
    _jspx_tagPool_s_set.release();
    _jspx_tagPool_wp_resourceURL.release();
    _jspx_tagPool_wpsf_submit.release();
  }

  /**
   * Runs three groups in fixed order: wpsa:actionParam, then s:set, then wpsf:submit, once for up,
   * once for down and once for remove. Each submit depends on the two variables set just before it.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    // out is redirected into body buffers while a tag body is evaluated, whereas _jspx_out keeps
    // the page writer, so the error path can restore the right writer.
    PageContext pageContext = null;
    JspWriter out = null;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;

    try {
      // The content type is set before the page context and its writer are obtained.
      response.setContentType("text/html");
      // No error page URL, a session is required, an 8192-character buffer and autoflush on.
      // Because output is buffered, the catch block below can discard unsent output when rendering
      // fails.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The first of three groups: it builds the action name for the move-up button.
      com.taldaza.apsadmin.tags.ApsActionParamTag _jspx_th_wpsa_actionParam_0 = (com.taldaza.apsadmin.tags.ApsActionParamTag) _jspx_tagPool_wpsa_actionParam.get(com.taldaza.apsadmin.tags.ApsActionParamTag.class);
      _jspx_th_wpsa_actionParam_0.setPageContext(_jspx_page_context);
      _jspx_th_wpsa_actionParam_0.setParent(null);
      // The action name result goes into the page variable actionName, which the first submit tag
      // reads as #actionName.
      _jspx_th_wpsa_actionParam_0.setAction("moveListElement");
      _jspx_th_wpsa_actionParam_0.setVar("actionName");
      // The value returned here decides whether the body runs and whether it writes straight
      // through or into a buffer.
      int _jspx_eval_wpsa_actionParam_0 = _jspx_th_wpsa_actionParam_0.doStartTag();
      if (_jspx_eval_wpsa_actionParam_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any non-skip result other than EVAL_BODY_INCLUDE means a buffered body, so out is
        // switched to a new BodyContent and the tag is given that buffer before doInitBody.
        if (_jspx_eval_wpsa_actionParam_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wpsa_actionParam_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wpsa_actionParam_0.doInitBody();
        }
        // The body runs at least once and repeats only while doAfterBody returns EVAL_BODY_AGAIN;
        // each pass registers the same four sub-params again.
        do {
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_0 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_0.setPageContext(_jspx_page_context);
          // The sub-param gets the enclosing action-param handler as its parent, which is how a
          // nested tag can reach the tag it belongs to.
          _jspx_th_wpsa_actionSubParam_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_0);
          _jspx_th_wpsa_actionSubParam_0.setName("attributeName");
          // The value is a %{...} expression, so it is evaluated against the current context
          // rather than used as literal text; #attribute must already exist there.
          _jspx_th_wpsa_actionSubParam_0.setValue("%{#attribute.name}");
          _jspx_th_wpsa_actionSubParam_0.doStartTag();
          // On SKIP_PAGE the handler is returned to its pool first and the method returns, so none
          // of the later buttons are written; the finally block still releases the page context.
          if (_jspx_th_wpsa_actionSubParam_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_0);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_0);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_1 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_1.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_0);
          _jspx_th_wpsa_actionSubParam_1.setName("listLangCode");
          // The list language code comes from #lang, which, like #attribute, is not set anywhere
          // in this page.
          _jspx_th_wpsa_actionSubParam_1.setValue("%{#lang.code}");
          _jspx_th_wpsa_actionSubParam_1.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_1);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_1);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_2 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_2.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_0);
          _jspx_th_wpsa_actionSubParam_2.setName("elementIndex");
          // Passes the element position from #elementIndex, the same value shown in the up
          // button's title.
          _jspx_th_wpsa_actionSubParam_2.setValue("%{#elementIndex}");
          _jspx_th_wpsa_actionSubParam_2.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_2);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_2);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_3 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_3.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_0);
          _jspx_th_wpsa_actionSubParam_3.setName("movement");
          // The literal UP is the only sub-param that differs between this group and the move-down
          // group, which both use the moveListElement action.
          _jspx_th_wpsa_actionSubParam_3.setValue("UP");
          _jspx_th_wpsa_actionSubParam_3.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_3);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_3);
          // Asks the action-param tag whether to run its body again; any value other than
          // EVAL_BODY_AGAIN ends the loop.
          int evalDoAfterBody = _jspx_th_wpsa_actionParam_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody is only needed when a buffer was pushed; it restores out to the enclosing writer
        // before doEndTag runs.
        if (_jspx_eval_wpsa_actionParam_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The actionName variable read by the submit below must be available once this tag has
      // ended; a SKIP_PAGE result stops the page here.
      if (_jspx_th_wpsa_actionParam_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_wpsa_actionParam.reuse(_jspx_th_wpsa_actionParam_0);
        return;
      }
      _jspx_tagPool_wpsa_actionParam.reuse(_jspx_th_wpsa_actionParam_0);
      // Builds the icon path for the up button and stores it in iconImagePath.
      org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_0 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set.get(org.apache.struts2.views.jsp.SetTag.class);
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent(null);
      // Both name and id are iconImagePath; the submit reads it back as #iconImagePath, and each
      // later group overwrites it the same way actionName is overwritten.
      _jspx_th_s_set_0.setName("iconImagePath");
      _jspx_th_s_set_0.setId("iconImagePath");
      int _jspx_eval_s_set_0 = _jspx_th_s_set_0.doStartTag();
      if (_jspx_eval_s_set_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_set_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_set_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_set_0.doInitBody();
        }
        do {
          // With the body buffered, the resource URL tag writes into the set tag's body content
          // rather than into the page.
          com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_0 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL.get(com.taldaza.aps.tags.ResourceURLTag.class);
          _jspx_th_wp_resourceURL_0.setPageContext(_jspx_page_context);
          _jspx_th_wp_resourceURL_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_0);
          // This tag is given no attributes; its output precedes the literal icon path written
          // next.
          _jspx_th_wp_resourceURL_0.doStartTag();
          if (_jspx_th_wp_resourceURL_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wp_resourceURL.reuse(_jspx_th_wp_resourceURL_0);
            return;
          }
          _jspx_tagPool_wp_resourceURL.reuse(_jspx_th_wp_resourceURL_0);
          // The literal relative path is appended right after the resource URL output, so the two
          // together make up the body captured by the set tag.
          out.write("administration/img/icons/go-up.png");
          int evalDoAfterBody = _jspx_th_s_set_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_set_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Ending the set tag is what stores the captured body under iconImagePath, so this must
      // complete before the submit below reads #iconImagePath.
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_set.reuse(_jspx_th_s_set_0);
        return;
      }
      _jspx_tagPool_s_set.reuse(_jspx_th_s_set_0);
      // The submit tags have no parent because they sit at the top level of the page, after the
      // set tag has already ended.
      com.taldaza.apsadmin.tags.form.SubmitTag _jspx_th_wpsf_submit_0 = (com.taldaza.apsadmin.tags.form.SubmitTag) _jspx_tagPool_wpsf_submit.get(com.taldaza.apsadmin.tags.form.SubmitTag.class);
      _jspx_th_wpsf_submit_0.setPageContext(_jspx_page_context);
      _jspx_th_wpsf_submit_0.setParent(null);
      // This reads the actionName variable set by the wpsa:actionParam block just above. Each
      // wpsa:actionParam block overwrites actionName, so every submit must stay directly after its own
      // wpsa:actionParam, or it posts another button's action.
      _jspx_th_wpsf_submit_0.setAction("%{#actionName}");
      // An image submit, so its picture comes from src, resolved here from the icon path set just
      // above.
      _jspx_th_wpsf_submit_0.setType("image");
      _jspx_th_wpsf_submit_0.setSrc("%{#iconImagePath}");
      // The button value is the localized text for label.moveUp, looked up with getText when the
      // expression is evaluated.
      _jspx_th_wpsf_submit_0.setValue("%{getText('label.moveUp')}");
      // The title joins a localized label with the raw #elementIndex; with a numeric elementIndex
      // of 3 the title ends in ": 3".
      _jspx_th_wpsf_submit_0.setTitle("%{getText('label.moveInPositionNumber')}: %{#elementIndex}");
      _jspx_th_wpsf_submit_0.doStartTag();
      if (_jspx_th_wpsf_submit_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_wpsf_submit.reuse(_jspx_th_wpsf_submit_0);
        return;
      }
      _jspx_tagPool_wpsf_submit.reuse(_jspx_th_wpsf_submit_0);
      // The second group repeats the first with the same action and the same variable name, so
      // actionName now holds the move-down value and the up value is gone.
      com.taldaza.apsadmin.tags.ApsActionParamTag _jspx_th_wpsa_actionParam_1 = (com.taldaza.apsadmin.tags.ApsActionParamTag) _jspx_tagPool_wpsa_actionParam.get(com.taldaza.apsadmin.tags.ApsActionParamTag.class);
      _jspx_th_wpsa_actionParam_1.setPageContext(_jspx_page_context);
      _jspx_th_wpsa_actionParam_1.setParent(null);
      _jspx_th_wpsa_actionParam_1.setAction("moveListElement");
      _jspx_th_wpsa_actionParam_1.setVar("actionName");
      int _jspx_eval_wpsa_actionParam_1 = _jspx_th_wpsa_actionParam_1.doStartTag();
      if (_jspx_eval_wpsa_actionParam_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wpsa_actionParam_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wpsa_actionParam_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wpsa_actionParam_1.doInitBody();
        }
        do {
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_4 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_4.setPageContext(_jspx_page_context);
          // Each sub-param of this group is parented to the second action-param handler, not the
          // first, so it adds its value to the move-down action.
          _jspx_th_wpsa_actionSubParam_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_1);
          _jspx_th_wpsa_actionSubParam_4.setName("attributeName");
          _jspx_th_wpsa_actionSubParam_4.setValue("%{#attribute.name}");
          _jspx_th_wpsa_actionSubParam_4.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_4);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_4);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_5 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_5.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_1);
          _jspx_th_wpsa_actionSubParam_5.setName("listLangCode");
          _jspx_th_wpsa_actionSubParam_5.setValue("%{#lang.code}");
          _jspx_th_wpsa_actionSubParam_5.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_5);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_5);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_6 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_6.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_1);
          _jspx_th_wpsa_actionSubParam_6.setName("elementIndex");
          _jspx_th_wpsa_actionSubParam_6.setValue("%{#elementIndex}");
          _jspx_th_wpsa_actionSubParam_6.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_6);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_6);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_7 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_7.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_1);
          _jspx_th_wpsa_actionSubParam_7.setName("movement");
          // DOWN here, instead of UP, is what makes this group's action move the element the other
          // way.
          _jspx_th_wpsa_actionSubParam_7.setValue("DOWN");
          _jspx_th_wpsa_actionSubParam_7.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_7);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_7);
          // Same loop rule as the up group: the body repeats only on EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_wpsa_actionParam_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wpsa_actionParam_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Once this tag ends, the move-down action name is in actionName for the second submit.
      if (_jspx_th_wpsa_actionParam_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_wpsa_actionParam.reuse(_jspx_th_wpsa_actionParam_1);
        return;
      }
      _jspx_tagPool_wpsa_actionParam.reuse(_jspx_th_wpsa_actionParam_1);
      // Overwrites iconImagePath with the move-down icon path before the second submit reads it.
      org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_1 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set.get(org.apache.struts2.views.jsp.SetTag.class);
      _jspx_th_s_set_1.setPageContext(_jspx_page_context);
      _jspx_th_s_set_1.setParent(null);
      _jspx_th_s_set_1.setName("iconImagePath");
      _jspx_th_s_set_1.setId("iconImagePath");
      int _jspx_eval_s_set_1 = _jspx_th_s_set_1.doStartTag();
      if (_jspx_eval_s_set_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_set_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_set_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_set_1.doInitBody();
        }
        do {
          com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_1 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL.get(com.taldaza.aps.tags.ResourceURLTag.class);
          _jspx_th_wp_resourceURL_1.setPageContext(_jspx_page_context);
          _jspx_th_wp_resourceURL_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_1);
          _jspx_th_wp_resourceURL_1.doStartTag();
          if (_jspx_th_wp_resourceURL_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wp_resourceURL.reuse(_jspx_th_wp_resourceURL_1);
            return;
          }
          _jspx_tagPool_wp_resourceURL.reuse(_jspx_th_wp_resourceURL_1);
          // Only this literal path differs from the up group's set-tag body.
          out.write("administration/img/icons/go-down.png");
          int evalDoAfterBody = _jspx_th_s_set_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_set_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Ending the set tag stores the move-down path; the submit below must come after it.
      if (_jspx_th_s_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_set.reuse(_jspx_th_s_set_1);
        return;
      }
      _jspx_tagPool_s_set.reuse(_jspx_th_s_set_1);
      com.taldaza.apsadmin.tags.form.SubmitTag _jspx_th_wpsf_submit_1 = (com.taldaza.apsadmin.tags.form.SubmitTag) _jspx_tagPool_wpsf_submit.get(com.taldaza.apsadmin.tags.form.SubmitTag.class);
      _jspx_th_wpsf_submit_1.setPageContext(_jspx_page_context);
      _jspx_th_wpsf_submit_1.setParent(null);
      // Reads the actionName set by the second action-param block, in line with the ordering rule
      // already noted at the first submit.
      _jspx_th_wpsf_submit_1.setAction("%{#actionName}");
      _jspx_th_wpsf_submit_1.setType("image");
      _jspx_th_wpsf_submit_1.setSrc("%{#iconImagePath}");
      // The button value is the localized text for label.moveDown.
      _jspx_th_wpsf_submit_1.setValue("%{getText('label.moveDown')}");
      // The title adds 2 to #elementIndex; with a numeric elementIndex of 3 the up title ends in
      // ": 3" and this one ends in ": 5".
      _jspx_th_wpsf_submit_1.setTitle("%{getText('label.moveInPositionNumber')}: %{#elementIndex+2}");
      _jspx_th_wpsf_submit_1.doStartTag();
      if (_jspx_th_wpsf_submit_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_wpsf_submit.reuse(_jspx_th_wpsf_submit_1);
        return;
      }
      _jspx_tagPool_wpsf_submit.reuse(_jspx_th_wpsf_submit_1);
      // The third group uses the removeListElement action and only three sub-params, with no
      // movement, so the remove action carries attribute name, language code and index only.
      com.taldaza.apsadmin.tags.ApsActionParamTag _jspx_th_wpsa_actionParam_2 = (com.taldaza.apsadmin.tags.ApsActionParamTag) _jspx_tagPool_wpsa_actionParam.get(com.taldaza.apsadmin.tags.ApsActionParamTag.class);
      _jspx_th_wpsa_actionParam_2.setPageContext(_jspx_page_context);
      _jspx_th_wpsa_actionParam_2.setParent(null);
      _jspx_th_wpsa_actionParam_2.setAction("removeListElement");
      _jspx_th_wpsa_actionParam_2.setVar("actionName");
      int _jspx_eval_wpsa_actionParam_2 = _jspx_th_wpsa_actionParam_2.doStartTag();
      if (_jspx_eval_wpsa_actionParam_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_wpsa_actionParam_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_wpsa_actionParam_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_wpsa_actionParam_2.doInitBody();
        }
        do {
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_8 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_8.setPageContext(_jspx_page_context);
          // As in the other groups, each sub-param is parented to the action-param handler of its
          // own group, here the remove one.
          _jspx_th_wpsa_actionSubParam_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_2);
          _jspx_th_wpsa_actionSubParam_8.setName("attributeName");
          _jspx_th_wpsa_actionSubParam_8.setValue("%{#attribute.name}");
          _jspx_th_wpsa_actionSubParam_8.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_8);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_8);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_9 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_9.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_2);
          _jspx_th_wpsa_actionSubParam_9.setName("listLangCode");
          _jspx_th_wpsa_actionSubParam_9.setValue("%{#lang.code}");
          _jspx_th_wpsa_actionSubParam_9.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_9);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_9);
          com.taldaza.apsadmin.tags.ApsActionParamSubTag _jspx_th_wpsa_actionSubParam_10 = (com.taldaza.apsadmin.tags.ApsActionParamSubTag) _jspx_tagPool_wpsa_actionSubParam.get(com.taldaza.apsadmin.tags.ApsActionParamSubTag.class);
          _jspx_th_wpsa_actionSubParam_10.setPageContext(_jspx_page_context);
          _jspx_th_wpsa_actionSubParam_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_wpsa_actionParam_2);
          _jspx_th_wpsa_actionSubParam_10.setName("elementIndex");
          _jspx_th_wpsa_actionSubParam_10.setValue("%{#elementIndex}");
          _jspx_th_wpsa_actionSubParam_10.doStartTag();
          if (_jspx_th_wpsa_actionSubParam_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_10);
            return;
          }
          _jspx_tagPool_wpsa_actionSubParam.reuse(_jspx_th_wpsa_actionSubParam_10);
          // Same loop rule as the other groups: the body repeats only on EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_wpsa_actionParam_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_wpsa_actionParam_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Once this tag ends, actionName holds the remove action for the last submit.
      if (_jspx_th_wpsa_actionParam_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_wpsa_actionParam.reuse(_jspx_th_wpsa_actionParam_2);
        return;
      }
      _jspx_tagPool_wpsa_actionParam.reuse(_jspx_th_wpsa_actionParam_2);
      // Overwrites iconImagePath a third time, now with the remove icon path.
      org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_2 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set.get(org.apache.struts2.views.jsp.SetTag.class);
      _jspx_th_s_set_2.setPageContext(_jspx_page_context);
      _jspx_th_s_set_2.setParent(null);
      _jspx_th_s_set_2.setName("iconImagePath");
      _jspx_th_s_set_2.setId("iconImagePath");
      int _jspx_eval_s_set_2 = _jspx_th_s_set_2.doStartTag();
      if (_jspx_eval_s_set_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_set_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_set_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_set_2.doInitBody();
        }
        do {
          com.taldaza.aps.tags.ResourceURLTag _jspx_th_wp_resourceURL_2 = (com.taldaza.aps.tags.ResourceURLTag) _jspx_tagPool_wp_resourceURL.get(com.taldaza.aps.tags.ResourceURLTag.class);
          _jspx_th_wp_resourceURL_2.setPageContext(_jspx_page_context);
          _jspx_th_wp_resourceURL_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_set_2);
          _jspx_th_wp_resourceURL_2.doStartTag();
          if (_jspx_th_wp_resourceURL_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
            _jspx_tagPool_wp_resourceURL.reuse(_jspx_th_wp_resourceURL_2);
            return;
          }
          _jspx_tagPool_wp_resourceURL.reuse(_jspx_th_wp_resourceURL_2);
          // Only this literal path differs from the other two set-tag bodies.
          out.write("administration/img/icons/list-remove.png");
          int evalDoAfterBody = _jspx_th_s_set_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_set_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Ending the set tag stores the remove icon path before the last submit reads it.
      if (_jspx_th_s_set_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_s_set.reuse(_jspx_th_s_set_2);
        return;
      }
      _jspx_tagPool_s_set.reuse(_jspx_th_s_set_2);
      com.taldaza.apsadmin.tags.form.SubmitTag _jspx_th_wpsf_submit_2 = (com.taldaza.apsadmin.tags.form.SubmitTag) _jspx_tagPool_wpsf_submit.get(com.taldaza.apsadmin.tags.form.SubmitTag.class);
      _jspx_th_wpsf_submit_2.setPageContext(_jspx_page_context);
      _jspx_th_wpsf_submit_2.setParent(null);
      // Reads the actionName set by the remove block just above, which replaced the move-down
      // value.
      _jspx_th_wpsf_submit_2.setAction("%{#actionName}");
      _jspx_th_wpsf_submit_2.setType("image");
      _jspx_th_wpsf_submit_2.setSrc("%{#iconImagePath}");
      _jspx_th_wpsf_submit_2.setValue("%{getText('label.remove')}");
      // Value and title both use label.remove and, unlike the move buttons, show no position.
      _jspx_th_wpsf_submit_2.setTitle("%{getText('label.remove')}");
      _jspx_th_wpsf_submit_2.doStartTag();
      if (_jspx_th_wpsf_submit_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_wpsf_submit.reuse(_jspx_th_wpsf_submit_2);
        return;
      }
      _jspx_tagPool_wpsf_submit.reuse(_jspx_th_wpsf_submit_2);
    } catch (Throwable t) {
      // A SkipPageException only means a tag asked to stop the page, so it is dropped without
      // error handling; the finally block still runs.
      if (!(t instanceof SkipPageException)){
        // out may still point at a pushed body buffer when the failure happened, so it is reset to
        // the page writer first.
        out = _jspx_out;
        // Clearing discards output that has not been sent yet, so a failed render does not leave a
        // half-written page; an IOException from clearing is ignored so the original throwable is
        // still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            out.clearBuffer();
          } catch (java.io.IOException e) {}
        // The page context is null if the failure came before getPageContext returned, in which
        // case the throwable is not handed on.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
      }
    } finally {
      // Runs on every exit, including the early SKIP_PAGE returns, so the page context obtained at
      // the start is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }
}
